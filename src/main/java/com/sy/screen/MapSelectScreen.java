/*
 * Shows the stage select menu and loads the chosen stage. The number of unlocked stages comes from
 * the engine variable "jd". A tap on an unlocked stage restarts the background music, resets the
 * player's stats for the stage and hands off to ScriptEngine.loadStage.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.shop.BuyGameScreen;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptEngine;
import javax.microedition.c.Music;

public final class MapSelectScreen extends Scene {
    GameMain gameRef;
    PurchaseHelper gateMenu;
    int stageCount;
    
    public MapSelectScreen() {
        super();
        this.gameRef = GameMain.instance;
        this.gateMenu = new PurchaseHelper("gateSelect");
        // Progress is jd divided by 10, capped at 7, and that value is also the menu frame shown;
        // jd of 25 gives 2, so stages 0 to 2 are playable.
        this.stageCount = GameMain.gameEngine.getVariable("jd") / 10;
        if (this.stageCount > 7) this.stageCount = 7;
        this.gateMenu.setIndex(this.stageCount);
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        this.gateMenu.draw(graphics);
    }
    
    @Override
    public final void pointerPressed(final Point pointer) {
        GameMain.buttonSound.play();
        final int index;
        if ((index = this.gateMenu.getFrame().hitTest(pointer)) == 8) {
            open(new TitleScreen());
        }
        else if (index >= 0) {
            // zones and maps are parallel arrays indexed by the hit value; hit 4 loads "/301.m"
            // with "/3.z1".
            final int[] zones = {1, 2, 3, 1, 3, 2, 3, 1};
            final int[] maps = { 1, 21, 31, 11, 301, 211, 311, 111 };
            if (index < this.stageCount + 1) {
                GameMain.bgm = new Music("bg1.mp3", (byte)0);
                if (!Music.isMuted()) {
                    GameMain.bgm.play();
                }
                GameMain.player.primaryStat = GameMain.player.stageStart.getAttack();
                GameMain.player.secondaryStat = GameMain.player.stageStart.getDefence();
                GameMain.player.prepareStage();
                GameMain.player.inBattle = false;
                // Stage 1 needs the game to be purchased; without it the purchase screen opens
                // instead of the stage.
                if (index != 1 || this.gameRef.purchased) {
                    this.closeAll();
                    ScriptEngine.loadStage("/" + maps[index] + ".m", "/" + zones[index] + ".z1");
                }
                else {
                    open(new BuyGameScreen(), true);
                }
            }
            else {
                // A tap on a locked stage only shows a message.
                MessageScreen.show("\u6682\u672a\u5f00\u542f");
            }
        }
    }
}
