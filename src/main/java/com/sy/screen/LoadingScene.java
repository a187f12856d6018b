package com.sy.screen;

import javax.microedition.midlet.MIDlet;

/**
 * The startup splash: after about a second it gives way to the title.
 */
public final class LoadingScene extends javax.microedition.b.p {
    private int frames;

    @Override
    public final void a(final javax.microedition.b.l g) {
        g.a(0);
        g.a(MIDlet.e());
        g.a(16777215);
        g.a("Loading...", bs / 2, bt / 2, 17);
        // 17 frames of 60 ms
        if (++frames >= 17) {
            a(new TitleScreen());
        }
    }
}
