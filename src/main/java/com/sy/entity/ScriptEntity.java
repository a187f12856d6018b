package com.sy.entity;

import com.sy.engine.sprite.ImageCache;
import com.sy.main.game.GameMain;

/**
 * Scenery placed by the script: on layer 1 it stands among the sprites (the caller adds it), on
 * layer 0 it becomes part of the map's background.
 */
public final class ScriptEntity extends ImageCache {
    public ScriptEntity(javax.microedition.b.a.a.f args, int layer) {
        setAnimation(args.c(0), 0);
        setPosition(args.a(1));
        this.layer = layer;
        if (layer == 0) {
            GameMain.worldMap.addScenery(this);
        }
    }
}
