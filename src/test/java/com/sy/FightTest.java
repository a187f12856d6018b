/*
 * Checks combat on the loaded stage-0 field: automatic strikes, a touch that spends mp to hit
 * nearby monsters, monster blows that lead to the revive screen, and walking by touch. Each test
 * builds the field with Game.field(), spawns monsters beside the player with monster(dx), advances
 * with Game.frames, then asserts hp, gold, level or the top scene.
 */
package com.sy;

import com.sy.entity.Monster;
import com.sy.entity.Player;
import com.sy.entity.control.EntityControl;
import com.sy.main.game.GameMain;
import com.sy.screen.MapSelectScreen;
import com.sy.shop.ReviveScreen;
import com.sy.text.EffectRenderer;
import com.sy.text.StageController;
import javax.microedition.b.Point;
import javax.microedition.b.SceneStack;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class FightTest {
    private static Monster monster(int dx) {
        Player p = GameMain.player;
        Monster m = StageController.spawnMonster("bing", new Point(p.x + dx, p.y));
        // Movement AI is switched off so each monster stays at its spawn offset and the distances
        // the assertions rely on hold.
        m.moveAi.setEnabled(false);
        return m;
    }

    @Test
    public void automaticStrikesKillForExpGoldAndALevel() throws Exception {
        Game.field();
        Player p = GameMain.player;
        p.exp = 90;
        int gold = p.goldCounter.get();
        // With entity control off, 20 frames pass with no strike, so the kill below can only come
        // once control is on again.
        EntityControl.setEnabled(false);
        Game.draw();
        Monster m = monster(30);
        Game.frames(20);
        assertEquals(m.maxHp, m.hp);
        EntityControl.setEnabled(true);
        Game.frames(60);
        assertEquals(0, m.hp);
        assertFalse(EffectRenderer.getSprites().contains(m));
        assertEquals(gold + 10, p.goldCounter.get());
        assertEquals(2, p.level);
        // Starting at 90 exp, the kill carries the player into level 2 with 10 exp left over.
        assertEquals(10, p.exp);
        assertEquals(600, p.stats.getMaxHp());
    }

    @Test
    public void skillKeyNeedsMpAndHitsEveryMonsterInRange() throws Exception {
        Game.field();
        Player p = GameMain.player;
        Monster near = monster(120);
        Monster alsoNear = monster(-150);
        Monster far = monster(400);
        // One mp short, the touch must do nothing, so near keeps full hp.
        p.mp = 79;
        Game.touch(640, 430);
        Game.frames(1);
        assertEquals(near.maxHp, near.hp);
        p.mp = 80;
        Game.touch(640, 430);
        Game.frames(1);
        // At exactly 80 mp the touch spends it all and takes 50 from the monsters at +120 and
        // -150, but not from the one at +400.
        assertEquals(0, p.mp);
        assertEquals(near.maxHp - 50, near.hp);
        assertEquals(alsoNear.maxHp - 50, alsoNear.hp);
        assertEquals(far.maxHp, far.hp);
    }

    @Test
    public void monsterBlowsKillThePlayerAndReviveScreenGoesBackToMapSelect() throws Exception {
        Game.field();
        Player p = GameMain.player;
        Monster m = monster(20);
        // The scene this touch opens holds off damage: 16 frames pass with no hp lost until it is
        // popped.
        Game.touch(755, 35);
        Game.frames(16);
        assertEquals(p.stats.getMaxHp(), p.hp);
        SceneStack.pop();
        Game.frames(1);
        assertEquals(p.stats.getMaxHp() - 3, p.hp);
        // With 3 hp left the next blows bring the revive screen, whose tap at (480, 350) returns
        // to map select with state 0 and full hp.
        p.hp = 3;
        Game.frames(16);
        assertTrue(Game.top() instanceof ReviveScreen);
        Game.touch(480, 350);
        assertTrue(Game.top() instanceof MapSelectScreen);
        assertEquals(0, p.state);
        assertEquals(p.stats.getMaxHp(), p.hp);
        p.bind(m, 1);
        Game.touch(150, 150);
        Game.frames(32);
        assertFalse(p.cameraFollowsTarget);
    }

    @Test
    public void touchOnTheFieldWalksThePlayerThereInsideItsBounds() throws Exception {
        Game.field();
        Player p = GameMain.player;
        int before = Math.abs(p.x - 500);
        Game.touch(500, p.y);
        Game.frames(5);
        assertTrue(Math.abs(p.x - 500) < before);
        Game.touch(12, 0);
        Game.frames(40);
        // A touch near the top-left walks the player upward, but y stops at 250 instead of
        // reaching the touch.
        assertEquals(250, p.y);
    }
}
