package com.sy.screen;

import javax.microedition.b.Graphics;
import javax.microedition.b.Scene;
import javax.microedition.midlet.MIDlet;

/**
 * The startup splash: after about a second it gives way to the title.
 */
public final class LoadingScene extends Scene {
    private int frames;

    /**
     * It counts painted frames, so the delay depends on the paint rate.
     */
    @Override
    public final void paint(final Graphics g) {
        g.setColor(0);
        g.fillRect(MIDlet.getScreenRect());
        g.setColor(16777215);
        g.drawString("Loading...", screenWidth / 2, screenHeight / 2, 17);
        // 17 frames of 60 ms
        if (++frames >= 17) {
            open(new TitleScreen());
        }
    }
}
