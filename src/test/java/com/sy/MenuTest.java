/*
 * Checks the in-game menu pages: skill and equipment upgrades, achievements, item use, the music
 * switch, and saving. menu() builds the field and opens MainMenuScreen with a touch; press() then
 * taps and closes any MessageScreen the tap raised, so each next tap lands on the page beneath
 * instead of on a message.
 */
package com.sy;

import com.sy.entity.Player;
import com.sy.main.game.GameMain;
import com.sy.main.game.ScriptCommandHandler;
import com.sy.screen.MainMenuScreen;
import com.sy.screen.MessageScreen;
import com.sy.screen.UpgradeScreen;
import javax.microedition.b.SceneStack;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.microedition.c.Music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class MenuTest {
    private static Player menu() throws Exception {
        Game.field();
        Game.touch(755, 35);
        assertTrue(Game.top() instanceof MainMenuScreen);
        return GameMain.player;
    }

    /** A touch; a message it shows is closed. */
    private static void press(int x, int y) {
        Game.touch(x, y);
        // Not every tap shows a message, so the pop happens only when one is on top; popping
        // otherwise would remove the page itself.
        if (Game.top() instanceof MessageScreen) {
            SceneStack.pop();
        }
    }

    @Test
    public void skillUpgradeNeedsMoreThanItsPrice() throws Exception {
        Player p = menu();
        press(150, 45);
        p.gold = 101;
        // With 101 gold the upgrade takes 100 and raises skill 0 to level 1, leaving 1 gold.
        press(680, 165);
        assertEquals(1, p.getLevel(0));
        assertEquals(1, p.gold);
        p.gold = 300;
        // A second tap changes neither the level nor the gold, even with 300 gold.
        press(680, 165);
        assertEquals(1, p.getLevel(0));
        assertEquals(300, p.gold);
    }

    @Test
    public void equipmentUpgradeChargesOnSuccessAndRefusesAtTheCaps() throws Exception {
        Player p = menu();
        p.gold = 10000;
        press(520, 130);
        assertTrue(Game.top() instanceof UpgradeScreen);
        press(360, 435);
        assertEquals(9000, p.gold);
        // At player level 1 the second upgrade is refused without charge; at level 5 it goes
        // through for 2000.
        press(360, 435);
        assertEquals(9000, p.gold);
        p.level = 5;
        press(360, 435);
        assertEquals(7000, p.gold);
        press(500, 435);
        press(610, 130);
        // The item reached through (610, 130) upgrades for 800 and then refuses too; the one at
        // (610, 220) is refused outright.
        press(360, 435);
        assertEquals(6200, p.gold);
        press(360, 435);
        assertEquals(6200, p.gold);
        press(500, 435);
        press(610, 220);
        press(360, 435);
        assertEquals(6200, p.gold);
    }

    @Test
    public void reachedAchievementsPayOnceAndStandAfterTheClear() throws Exception {
        Player p = menu();
        p.level = 2;
        press(245, 45);
        press(695, 425);
        // At player level 2 one tap pays two rewards, 1000 and 2000; the second tap and script
        // command 29 pay nothing more.
        assertEquals(1000 + 2000, p.gold);
        press(695, 425);
        new ScriptCommandHandler(GameMain.instance).runCommand(GameMain.gameEngine, 29);
        assertEquals(1000 + 2000, p.gold);
    }

    @Test
    public void usingAnItemAppliesItAndLowersItsCount() throws Exception {
        Player p = menu();
        GameMain.inventory.set(9, 2);
        int attack = p.primaryStat;
        press(395, 205);
        press(675, 425);
        // One use of item 9 lowers its count from 2 to 1 and adds 10 to primaryStat.
        assertEquals(1, GameMain.inventory.getCount(9));
        assertEquals(attack + 10, p.primaryStat);
    }

    @Test
    public void musicPageFlipsTheMusic() throws Exception {
        menu();
        assertTrue(GameMain.bgm.isPlaying());
        press(425, 45);
        // The same spot mutes and stops the music, and a second tap starts it again.
        press(400, 245);
        assertTrue(Music.isMuted());
        assertFalse(GameMain.bgm.isPlaying());
        press(400, 245);
        assertTrue(GameMain.bgm.isPlaying());
    }

    @Test
    public void aSavedGameComesBackInANewGame() throws Exception {
        Player p = menu();
        assertEquals(1, p.level);
        assertEquals(0, p.gold);
        p.level = 3;
        p.gold = 1234;
        p.levelUp(1);
        GameMain.inventory.set(4, 7);
        GameMain.gameEngine.setVariable("jd", 20);
        GameMain.itemStore.open();
        GameMain.instance.purchased = true;
        GameMain.instance.savedFlag2 = true;
        GameMain.instance.saveGame();
        // Relaunching reads the save back, so every value set above must come back in the new
        // game.
        Game.launch(false);
        p = GameMain.player;
        assertEquals(3, p.level);
        assertEquals(1234 + 1000 + 2000, p.gold);
        assertEquals(1, p.getLevel(1));
        assertEquals(7, GameMain.inventory.getCount(4));
        assertEquals(20, GameMain.gameEngine.getVariable("jd"));
        assertTrue(GameMain.instance.purchased);
        assertTrue(GameMain.instance.savedFlag2);
        // After the reload gold stands at 1234 plus 3000, and opening the item store again must
        // not pay that 3000 a second time.
        GameMain.itemStore.open();
        assertEquals(1234 + 1000 + 2000, p.gold);
    }
}
