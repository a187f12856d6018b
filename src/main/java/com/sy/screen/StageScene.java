package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

/**
 * Shows the current stage and wave; any touch closes it.
 */
public final class StageScene extends javax.microedition.b.p {
    private PurchaseHelper panel = new PurchaseHelper("stageInfo");

    @Override
    public final void a(final javax.microedition.b.l g) {
        this.panel.draw(g);
        int[] position = GameMain.stageController.getGridPosition();
        g.a(16776960);
        g.a("\u7b2c" + (position[0] + 1) + "\u5173 " + (position[1] + 1), bs / 2, bt / 2, 17);
    }

    @Override
    public final void a(final javax.microedition.b.n pointer) {
        this.t();
    }
}
