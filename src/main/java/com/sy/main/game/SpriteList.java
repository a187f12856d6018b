/*
 * Adds sprites to the shared list that EffectRenderer updates and paints, and looks up monsters in
 * that list by script id.
 */
package com.sy.main.game;

import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Monster;
import com.sy.text.EffectRenderer;

import java.util.Vector;

/**
 * Adds sprites to the stage and finds a monster by its script id.
 */
public final class SpriteList {
    public static void add(ImageCache sprite) {
        EffectRenderer.getSprites().addElement(sprite);
    }

    public static Monster find(int id) {
        Vector sprites = EffectRenderer.getSprites();
        for (int i = 0; i < sprites.size(); ++i) {
            Object sprite = sprites.elementAt(i);
            // Sprites that are not monsters are skipped; if several monsters share an id the first
            // in list order is returned, and null when none matches.
            if (sprite instanceof Monster && ((Monster) sprite).scriptId.get() == id) {
                return (Monster) sprite;
            }
        }
        return null;
    }
}
