package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;

/**
 * Asks to start: hit 0 closes every screen and opens map select (with no progress yet, the
 * tutorial), hit 1 goes back.
 */
public final class NewGameScreen extends Scene {
    private PurchaseHelper menu = new PurchaseHelper("newGame");

    @Override
    public final void paint(final Graphics g) {
        this.menu.draw(g);
    }

    @Override
    public final void pointerPressed(final Point pointer) {
        // The sound plays for every touch, even one outside both parts.
        GameMain.buttonSound.play();
        switch (this.menu.onTouch(pointer)) {
        case 0:
            // Every screen is closed before the script load or map select opens.
            this.closeAll();
            // "jd" is the furthest progress. It stays 0 until a -3 command in StageController
            // raises it.
            if (GameMain.gameEngine.getVariable("jd") == 0) {
                GameMain.gameEngine.load("/0.s", Archive.open("/1.z1"), true);
            } else {
                open(new MapSelectScreen());
            }
            break;
        case 1:
            this.close();
            break;
        }
    }
}
