/*
 * Shows a centred message panel that opens and closes by growing and shrinking 8 px per frame, and
 * can pause a script engine until it has closed. paint drives the states: the panel grows while
 * fadingIn is set, the text appears once the panel reaches full height, and the panel shrinks once
 * closing is set, after which the scene closes and the script resumes. A key or tap sets closing
 * only after fadeDelay has counted down. Messages opened without autoClose also close themselves
 * after their text has been visible for 61 frames.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.text.ScrollingText;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptEngine;

public final class MessageScreen extends Scene {
    private ScrollingText textBox;
    private ScriptEngine script;
    private boolean closing;
    private boolean textReady;
    private boolean fadingIn;
    private int panelHeight;
    private byte visibleTicks;
    private int fadeDelay;
    private boolean autoClose;
    
    private MessageScreen(final String text) {
        this.textBox = new ScrollingText();
        this.closing = false;
        this.textReady = false;
        this.fadingIn = true;
        this.panelHeight = 0;
        this.visibleTicks = 0;
        this.fadeDelay = 0;
        this.setMessage(text, this.script = null);
    }
    
    public MessageScreen(final ScriptEngine script, final String text, final boolean autoClose) {
        this.textBox = new ScrollingText();
        this.closing = false;
        this.textReady = false;
        this.fadingIn = true;
        this.panelHeight = 0;
        this.visibleTicks = 0;
        this.fadeDelay = 0;
        this.autoClose = autoClose;
        if (script != null) {
            script.pause();
        }
        this.setMessage(text, script);
        // setMessage has just set fadeDelay to 5, so this raises it to 15 for autoClose messages;
        // those messages wait for input, because the visibility timeout in paint skips them.
        if (this.autoClose) {
            this.fadeDelay = 15;
        }
    }
    
    /**
     * Opens a message without a script; it closes itself after its visible timeout.
     */
    public static void show(final String text) {
        open(new MessageScreen(text), true);
    }
    
    private void setMessage(final String text, final ScriptEngine script) {
        this.script = script;
        this.textBox.setText(text, screenWidth - margin * 2 - 2);
        if (this.script != null) {
            this.script.pause();
        }
        this.fadeDelay = 5;
    }
    
    @Override
    public final void keyPressed(final int i) {
        // fadeDelay drops by one on every frame in which the panel is not closing, so with a delay
        // of 5, input is accepted from the sixth frame on.
        if (this.fadeDelay < 0) {
            this.closing = true;
        }
    }
    
    @Override
    public final void paint(final Graphics g) {
        g.setClip(0, 0, screenWidth, screenHeight);
        // Target panel height: one lineHeight per line plus 8 px of padding.
        final int fullHeight = this.textBox.getLineCount() * lineHeight + 8;
        // Top of a full-height panel centred on the screen. The growing panel is drawn from posY -
        // panelHeight/2, so it reaches half its height above that line.
        final int posY = (screenHeight - fullHeight) / 2;
        g.setColor(1841428);
        g.fillRect(-1, posY - this.panelHeight / 2, screenWidth + 2, this.panelHeight);
        if (this.textReady) {
            g.setColor(15866651);
            this.textBox.drawLines(g, posY - this.panelHeight / 2 + 4);
            if (this.visibleTicks < 61) {
                ++this.visibleTicks;
            }
        }
        if (this.visibleTicks > 60 && !this.autoClose) {
            this.closing = true;
            this.visibleTicks = 0;
        }
        if (this.panelHeight > 0) {
            g.setColor(8947316);
            g.drawRect(-1, posY - this.panelHeight / 2 - 2, screenWidth + 2, this.panelHeight + 3);
            g.setColor(1184012);
            g.drawRect(-1, posY - this.panelHeight / 2 - 1, screenWidth + 2, this.panelHeight + 1);
        }
        if (!this.fadingIn || this.closing) {
            this.panelHeight -= 8;
            this.textReady = false;
            // The panel is drawn once more at its shrunken height before the screen closes;
            // clearing fadingIn keeps any later paint in the shrinking branch.
            if (this.panelHeight < 0) {
                this.panelHeight = 0;
                this.close();
                if (this.script != null) {
                    this.script.resume();
                }
                this.fadingIn = false;
            }
        }
        else {
            this.panelHeight += 8;
            // Growth passes fullHeight before it is clamped. With fullHeight 48, the sixth frame
            // reaches 48, and the seventh clamps 56 back to 48 and shows the text.
            if (this.panelHeight > fullHeight) {
                this.panelHeight = fullHeight;
                this.textReady = true;
            }
            --this.fadeDelay;
        }
    }
    
    @Override
    public final void pointerPressed(final Point pointer) {
        GameMain.buttonSound.play();
        this.keyPressed(0);
    }
}
