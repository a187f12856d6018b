package com.sy.entity;

import com.sy.main.game.GameMain;

import javax.microedition.b.SceneView;

/**
 * Makes the game the frame loop's main scene.
 */
public final class Bootstrap {
    public static void attach(GameMain game) {
        SceneView.setMainScene(game);
    }
}
