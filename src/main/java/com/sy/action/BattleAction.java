/*
 * Runs as one of two kinds of action. Built with a script and a number of seconds, it is a wait:
 * it pauses the script at once, and update counts frames until the time is up, then resumes the
 * script. Built with only a power, it is an attack: apply hands the monster to Player.hit. An
 * attack action has no script, so update does nothing for it.
 */
package com.sy.action;

import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Counter;
import com.sy.entity.Monster;
import com.sy.main.game.GameMain;

import javax.microedition.b.a.a.ScriptEngine;

/**
 * Either a wait that pauses the script for some seconds, or one attack of the player's whose
 * type is the player's action.
 */
public final class BattleAction extends ImageCache {
    /**
     * Set by Player.attack to whether the chosen monster is within Monster.REACH.
     */
    public boolean done;
    private ScriptEngine context;
    private int seconds;
    private Counter elapsed = new Counter();
    private int power;
    private Monster target;

    public BattleAction(ScriptEngine context, int seconds) {
        this.context = context;
        this.seconds = seconds;
        context.pause();
    }

    public BattleAction(int power) {
        this.power = power;
    }

    public ImageCache getTarget() {
        return target;
    }

    public void apply(Monster monster) {
        target = monster;
        // The damage is power times the player's attack. For example, a power of 2 with
        // primaryStat 15 deals 30.
        GameMain.player.hit(monster, power * GameMain.player.primaryStat);
    }

    @Override
    public void update() {
        // With 3 seconds this resumes the script on the 50th update, since 50 × 60 = 3000 ms. The
        // finished check makes sure it resumes only once.
        if (context != null && !finished) {
            elapsed.update();
            if (elapsed.hasElapsed(seconds)) {
                finished = true;
                context.resume();
            }
        }
    }
}
