/*
 * Checks the title screen and the way into the stages: the sound switch, new game with and without
 * progress, map-select locks and stage loading, and PurchaseHelper hit areas. title() launches
 * with the loop stopped and expects LoadingScene to give way to TitleScreen within 20 frames.
 */
package com.sy;

import com.sy.main.game.GameMain;
import com.sy.screen.LoadingScene;
import com.sy.screen.LoadingScreen;
import com.sy.screen.MapSelectScreen;
import com.sy.screen.MessageScreen;
import com.sy.screen.TitleScreen;
import com.sy.ui.layout.PurchaseHelper;
import javax.microedition.b.Point;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.microedition.a.Archive;
import javax.microedition.b.SceneStack;
import javax.microedition.c.Music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class TitleTest {
    private static void title() throws Exception {
        Game.launch(false);
        assertTrue(Game.top() instanceof LoadingScene);
        Game.frames(20);
        assertTrue(Game.top() instanceof TitleScreen);
    }

    @Test
    public void soundHitMutesAndStopsTheMusic() throws Exception {
        title();
        assertTrue(GameMain.bgm.isPlaying());
        // This spot mutes and stops the music at once, with no frame in between.
        Game.touch(400, 180);
        assertTrue(Music.isMuted());
        assertFalse(GameMain.bgm.isPlaying());
    }

    @Test
    public void newGameWithNoProgressPlaysTheTutorialThenMapSelect() throws Exception {
        title();
        Game.touch(400, 120);
        Game.touch(300, 330);
        assertTrue(Game.top() instanceof LoadingScreen);
        // With jd at its default 0, new game loads 3.s from 1.z1, so the engine's line count
        // matches that script.
        assertEquals(Archive.open("1.z1").readLines("3.s").length, GameMain.gameEngine.getLineCount());
        // Up to 200 rounds of tapping both lower-right spots and killing waves play the tutorial
        // through to map select.
        for (int k = 0; k < 200 && !(Game.top() instanceof MapSelectScreen); k++) {
            Game.touch(640, 430);
            Game.touch(740, 430);
            StageTest.killWave();
            Game.frames(1);
        }
        assertTrue(Game.top() instanceof MapSelectScreen);
    }

    @Test
    public void newGameReachesMapSelectWhereOnlyStageZeroIsOpen() throws Exception {
        title();
        // Progress 1 skips the tutorial and leads straight to map select.
        GameMain.gameEngine.setVariable("jd", 1);
        Game.touch(400, 120);
        Game.touch(300, 330);
        assertTrue(Game.top() instanceof MapSelectScreen);
        Game.touch(300, 150);
        // The stage at (300, 150) is still locked, so a message comes up instead of loading.
        assertTrue(Game.top() instanceof MessageScreen);
        SceneStack.pop();
        Game.touch(150, 150);
        assertTrue(Game.top() instanceof LoadingScreen);
        // The controller is not ready on entering LoadingScreen; 30 frames leave that screen and
        // two more make it ready.
        assertFalse(GameMain.stageController.isReady());
        Game.frames(30);
        assertFalse(Game.top() instanceof LoadingScreen);
        Game.frames(2);
        assertTrue(GameMain.stageController.isReady());
    }

    @Test
    public void layoutHitsHonourTheAnchorAndGiveTheNextFrame() throws Exception {
        Game.launch(false);
        Archive buy = Archive.open("buy");
        PurchaseHelper plain = new PurchaseHelper("buyshop", buy);
        // A hit inside area 3 returns 3, a miss returns -1, and the overlay answers with its own
        // index.
        assertEquals(3, plain.onTouch(new Point(500, 150)));
        assertEquals(-1, plain.onTouch(new Point(10, 10)));
        assertEquals(1, plain.getOverlay().hitTest(new Point(350, 340)));
        PurchaseHelper centred = new PurchaseHelper("buyshop", buy, 2);
        // With the third argument 2 the areas sit higher: (500, 200) misses and (500, 70) hits
        // area 3.
        assertEquals(-1, centred.onTouch(new Point(500, 200)));
        assertEquals(3, centred.onTouch(new Point(500, 70)));
    }
}
