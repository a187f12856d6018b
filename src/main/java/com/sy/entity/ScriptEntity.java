package com.sy.entity;

import com.sy.engine.sprite.ImageCache;
import com.sy.main.game.GameMain;

import javax.microedition.b.a.a.ScriptCommand;

/**
 * Scenery placed by the script: on layer 1 it stands among the sprites (the caller adds it), on
 * layer 0 it becomes part of the map's background.
 */
public final class ScriptEntity extends ImageCache {
    /**
     * Argument 0 is the animation name and argument 1 the position. Only layer 0 is registered
     * with the world map here.
     */
    public ScriptEntity(ScriptCommand args, int layer) {
        setAnimation(args.getString(0), 0);
        setPosition(args.getPoint(1));
        this.layer = layer;
        if (layer == 0) {
            GameMain.worldMap.addScenery(this);
        }
    }
}
