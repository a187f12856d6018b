package com.sy.entity;

import com.sy.main.game.GameMain;

/**
 * Makes the game the frame loop's main scene.
 */
public final class Bootstrap {
    public static void attach(GameMain game) {
        javax.microedition.b.a_2.a(game);
    }
}
