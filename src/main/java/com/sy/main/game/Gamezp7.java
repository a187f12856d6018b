package com.sy.main.game;

import android.os.Bundle;
import cn.egame.terminal.paysdk.EgamePay;
import javax.microedition.b.Scene;
import javax.microedition.b.SceneView;
import javax.pay.PayManager;

/**
 * The activity that Android launches: it starts the game.
 */
public final class Gamezp7 extends javax.microedition.midlet.MIDlet {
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

    // exit
    public void exit() {
        SceneView.setMainScene((Scene) null);
        finish();
    }

    // more games
    public void moreGames() {
        EgamePay.moreGame(this);
    }
}
