package com.sy.view;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

/**
 * Shows the layout named in the script's arguments with the script paused; a touch closes it
 * and resumes the script.
 */
public final class ScriptScreen extends javax.microedition.b.p {
    private PurchaseHelper layout;

    public ScriptScreen(javax.microedition.b.a.a.f args) {
        this.layout = new PurchaseHelper(args.c(0));
        GameMain.gameEngine.e();
    }

    @Override
    public final void a(final javax.microedition.b.l g) {
        this.layout.draw(g);
    }

    @Override
    public final void a(final javax.microedition.b.n pointer) {
        this.t();
        GameMain.gameEngine.d();
    }
}
