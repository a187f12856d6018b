package com.sy.main.game;

import com.sy.entity.Player;
import com.sy.text.EffectRenderer;

/**
 * Empties the stage, keeping only the player.
 */
public final class MonsterFactory {
    public static void release(Player player) {
        // Every sprite is dropped and the player re-added, so it is left alone on the stage. A
        // null player leaves the stage empty.
        EffectRenderer.clear();
        if (player != null) {
            SpriteList.add(player);
        }
    }
}
