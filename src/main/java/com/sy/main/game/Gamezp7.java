/*
 * The MIDlet entry point: onCreate stores itself in the static instance and builds the game, init
 * starts the payment SDK, exit clears the main scene and finishes the activity, and moreGames
 * opens the payment library's more-games page.
 */
package com.sy.main.game;

import android.os.Bundle;
import cn.egame.terminal.paysdk.EgamePay;
import javax.microedition.b.SceneView;
import javax.microedition.midlet.MIDlet;
import javax.pay.PayManager;

/**
 * The activity that Android launches: it starts the game.
 */
public final class Gamezp7 extends MIDlet {
    public static Gamezp7 instance;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        instance = this;
        new GameMain();
    }

    public void init() {
        PayManager.initSdk();
    }

    public void exit() {
        SceneView.setMainScene(null);
        finish();
    }

    public void moreGames() {
        EgamePay.moreGame(this);
    }
}
