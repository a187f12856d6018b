/*
 * Checks stage scripts: a full stage-0 run, single script commands, and the last stage. run()
 * loads a script from t.z1 and runs every line at once; monsters() picks the monsters out of the
 * drawn sprites; killWave() finishes a wave only while the script waits.
 */
package com.sy;

import com.sy.entity.Monster;
import com.sy.entity.Player;
import com.sy.main.game.GameMain;
import com.sy.main.game.Gamezp7;
import com.sy.main.game.SpriteList;
import com.sy.screen.DialogScreen;
import com.sy.screen.GameData;
import com.sy.screen.MapSelectScreen;
import com.sy.text.EffectRenderer;
import java.util.Vector;
import javax.microedition.b.Point;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.microedition.a.Archive;
import javax.microedition.d.RecordReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class StageTest {
    private static void run(String script) {
        GameMain.gameEngine.load(script, Archive.open("t.z1"), true);
    }

    private static Vector<Monster> monsters() {
        Vector<Monster> found = new Vector<>();
        for (Object sprite : EffectRenderer.getSprites()) {
            // Player is also a Monster, so without the second check the hero would be counted and
            // killed with the wave.
            if (sprite instanceof Monster && !(sprite instanceof Player)) {
                found.add((Monster) sprite);
            }
        }
        return found;
    }

    @Test
    public void stageScriptRunsFromDialogThroughTheWaveToMapSelect() throws Exception {
        Game.stage();
        // Up to 40 rounds tap through dialog until a monster appears; the bound stops a stuck
        // script from looping for ever.
        for (int k = 0; k < 40 && (Game.top() instanceof DialogScreen || monsters().isEmpty()); k++) {
            Game.touch(400, 300);
            Game.frames(2);
        }
        assertEquals(3, GameMain.inventory.getCount(0));
        Vector<Monster> wave = monsters();
        assertEquals(3, wave.size());
        wave.get(0).damage(9999);
        wave.get(1).damage(9999);
        Game.frames(5);
        // With one of three monsters alive the script waits and the wave counter is still 0.
        assertTrue(GameMain.gameEngine.isIdle());
        assertEquals(0, GameData.wave);
        wave.get(2).damage(9999);
        for (int k = 0; k < 60 && !(Game.top() instanceof MapSelectScreen); k++) {
            Game.frames(1);
        }
        assertTrue(Game.top() instanceof MapSelectScreen);
        // After the last kill the stage ends: wave 1, 30 gold, jd raised from 1 to 10, and the
        // record SY_Guanyu1 written.
        assertEquals(1, GameData.wave);
        assertEquals(30, GameMain.player.gold);
        assertEquals(10, GameMain.gameEngine.getVariable("jd"));
        assertNotNull(RecordReader.open("SY_Guanyu1"));
    }

    @Test
    public void commandsMoveHideFlagAndReIdAMonsterAndStrikeBossesInReach() throws Exception {
        Game.field();
        Player p = GameMain.player;
        run("spawn.s");
        // spawn.s leaves nothing for SpriteList.find(7) and a hidden, flagged sprite 8 at x 300,
        // which then moves right.
        assertNull(SpriteList.find(7));
        Monster moved = SpriteList.find(8);
        assertFalse(moved.isVisible());
        assertTrue(moved.hasFlag(0));
        assertEquals(300, moved.x);
        Game.frames(5);
        assertTrue(moved.x > 300);
        Monster near = SpriteList.find(200);
        near.setPosition(new Point(p.x + 30, p.y));
        Monster far = SpriteList.find(201);
        run("strike.s");
        // Only the monster placed 30 ahead is hit, for exactly primaryStat.
        assertEquals(near.maxHp - p.primaryStat, near.hp);
        assertEquals(far.maxHp, far.hp);
    }

    /** Kills every monster while the script waits, as the hero's blows would. */
    static void killWave() {
        // Nothing is killed while the engine is busy; once it idles, each monster takes 9999
        // damage.
        if (GameMain.gameEngine.isIdle()) {
            monsters().forEach(m -> m.damage(9999));
        }
    }

    @Test
    public void theLastStageEndsInTheEnding() throws Exception {
        Game.mapSelect(70);
        Game.touch(640, 300);
        // jd 70 opens the last stage; up to 400 rounds of tapping and killing must carry jd to 80
        // and finish the activity.
        for (int k = 0; k < 400 && !Gamezp7.instance.isFinishing(); k++) {
            Game.touch(400, 300);
            killWave();
            Game.frames(1);
        }
        assertEquals(80, GameMain.gameEngine.getVariable("jd"));
        assertTrue(Gamezp7.instance.isFinishing());
    }
}
