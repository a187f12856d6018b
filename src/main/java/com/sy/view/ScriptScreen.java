package com.sy.view;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptCommand;

/**
 * Shows the layout named in the script's arguments with the script paused; a touch closes it
 * and resumes the script.
 */
public final class ScriptScreen extends Scene {
    private PurchaseHelper layout;

    public ScriptScreen(ScriptCommand args) {
        this.layout = new PurchaseHelper(args.getString(0));
        // The script is paused when the screen is built, before it is shown.
        GameMain.gameEngine.pause();
    }

    @Override
    public final void paint(final Graphics g) {
        this.layout.draw(g);
    }

    @Override
    public final void pointerPressed(final Point pointer) {
        // Any touch closes it; the layout's parts are not tested.
        this.close();
        GameMain.gameEngine.resume();
    }
}
