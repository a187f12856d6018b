/*
 * Turns the two skill keys into skill casts and runs the automatic attack. press and release only
 * set or clear flags. update does nothing unless the player's state is 0; otherwise it casts each
 * flagged skill once, updates the first attack timer and, when a target exists and the timer has
 * reached eight, resets the timer and hits that target. nearestMonster finds the target by
 * scanning the shared sprite list for sprites that are visible, in state 0, not of type 100, and
 * within reach.
 */
package com.sy.entity;

import com.sy.engine.sprite.ImageCache;
import com.sy.text.EffectRenderer;

import java.util.Vector;

import javax.microedition.c.SoundEffects;

/**
 * The player's keys (49 and 51 cast skills 0 and 1) and the automatic normal attack on the
 * nearest monster in reach.
 */
public final class PlayerInput {
    private static final int ATTACK_FRAMES = 8;
    private final Player player;
    private boolean[] pressed = new boolean[2];

    public PlayerInput(Player player) {
        this.player = player;
    }

    public void press(int key) {
        if (key == 49) {
            pressed[0] = true;
        } else if (key == 51) {
            pressed[1] = true;
        }
    }

    public void release(int key) {
        if (key == 49) {
            pressed[0] = false;
        } else if (key == 51) {
            pressed[1] = false;
        }
    }

    public void clear() {
        pressed[0] = false;
        pressed[1] = false;
    }

    public void update() {
        if (player.state != 0) {
            return;
        }
        for (int skill = 0; skill < pressed.length; ++skill) {
            if (pressed[skill]) {
                // The flag is cleared before casting, so a held key casts only once until it is
                // pressed again.
                pressed[skill] = false;
                player.castSkill(skill);
            }
        }
        player.attackTimers[0].update();
        Monster nearest = nearestMonster();
        // A hit needs both a target and the first attack timer at 8 or more; the player's
        // primaryStat is passed to hit.
        if (nearest != null && player.attackTimers[0].get() >= ATTACK_FRAMES) {
            player.attackTimers[0].set(0);
            player.attackTarget = nearest;
            player.hit(nearest, player.primaryStat);
            SoundEffects.play("attack.WAV");
        }
    }

    private Monster nearestMonster() {
        Vector sprites = EffectRenderer.getSprites();
        Monster nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < sprites.size(); ++i) {
            ImageCache sprite = (ImageCache) sprites.elementAt(i);
            if (sprite.type != 100 && sprite.visible && sprite.state == 0 && player.isNear(sprite, Monster.REACH)) {
                // Distance is Manhattan: a sprite 3 across and 4 down scores 7. Only a strictly
                // smaller distance replaces the best, so on a tie the sprite earlier in the list
                // wins.
                int distance = Math.abs(sprite.x - player.x) + Math.abs(sprite.y - player.y);
                if (distance < best) {
                    best = distance;
                    nearest = (Monster) sprite;
                }
            }
        }
        return nearest;
    }
}
