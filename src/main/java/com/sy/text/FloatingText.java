package com.sy.text;

import com.sy.main.game.GameMain;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;

/**
 * A short text that rises from a point and fades out over 20 frames; its kind picks the colour.
 */
public final class FloatingText {
    /** Colours by kind: 0 white, 1 red, 2 green, 3 yellow, 4 blue. */
    private static final int[] COLOURS = {0xFFFFFF, 0xFF0000, 0x00FF00, 0xFFFF00, 0x00A0FF};
    private static final int LIFE = 20;
    private final int x;
    private final int y;
    private final String text;
    private final int colour;
    private int age;

    public FloatingText(int x, int y, String text, int kind) {
        this.x = x;
        this.y = y;
        this.text = text;
        // The kind must be 0 to 4, or the array index throws.
        this.colour = COLOURS[kind];
    }

    public String getText() {
        return this.text;
    }

    /** Draws the text over its stage position, 2 pixels higher each frame, its colour dimmed toward black as it ages. */
    public void paint(Graphics graphics) {
        ++this.age;
        int left = LIFE - this.age;
        // For example, yellow at age 5: 255 * 15 / 20 = 191 red and green. At age 20 the colour is
        // black.
        int red = (this.colour >> 16 & 0xFF) * left / LIFE;
        int green = (this.colour >> 8 & 0xFF) * left / LIFE;
        int blue = (this.colour & 0xFF) * left / LIFE;
        Point offset = GameMain.stageController.getOffset();
        // Stage position plus camera offset; the text rises 2 px per paint, 40 px over its life.
        graphics.drawOutlinedString(this.text, this.x + offset.x, this.y + offset.y - this.age * 2, 0, red << 16 | green << 8 | blue, 17);
    }

    public boolean isFinished() {
        // Age grows only in paint, so a text that is never painted never finishes.
        return this.age >= LIFE;
    }
}
