/*
 * On each update a monster with a path that loops walks to the next (x, y) pair of its path and
 * wraps around; any other monster walks to the player's position when out of reach. Nothing
 * happens while this AI or EntityControl is disabled, while the monster is walking, or when there
 * is no player.
 */
package com.sy.entity.control;

import com.sy.entity.Monster;
import com.sy.main.game.GameMain;

/**
 * Walks a monster toward the player, or back and forth along its path when it loops.
 */
public final class MoveAi {
    private final Monster monster;
    private boolean enabled = true;
    private int pathIndex;

    public MoveAi(Monster monster) {
        this.monster = monster;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void update() {
        if (!enabled || !EntityControl.isEnabled() || monster.isWalking() || GameMain.player == null) {
            return;
        }
        int[] path = monster.getPositions();
        if (monster.isLooping() && path != null) {
            monster.moveTo(path[pathIndex], path[pathIndex + 1]);
            // The path is flat x,y pairs: with 6 entries the index goes 0, 2, 4, 0.
            pathIndex = (pathIndex + 2) % path.length;
        } else if (!monster.isNear(GameMain.player, Monster.REACH)) {
            monster.moveTo(GameMain.player.x, GameMain.player.y);
        }
    }
}
