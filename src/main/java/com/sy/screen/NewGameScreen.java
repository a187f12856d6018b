package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

/**
 * Asks to start: hit 0 closes every screen and opens map select (with no progress yet, the
 * tutorial), hit 1 goes back.
 */
public final class NewGameScreen extends javax.microedition.b.p {
    private PurchaseHelper menu = new PurchaseHelper("newGame");

    @Override
    public final void a(final javax.microedition.b.l g) {
        this.menu.draw(g);
    }

    @Override
    public final void a(final javax.microedition.b.n pointer) {
        GameMain.buttonSound.b();
        switch (this.menu.onTouch(pointer)) {
        case 0:
            this.u();
            if (GameMain.gameEngine.a("jd") == 0) {
                GameMain.gameEngine.a("/0.s", javax.microedition.a.d.a("/1.z1"), true);
            } else {
                a(new MapSelectScreen());
            }
            break;
        case 1:
            this.t();
            break;
        }
    }
}
