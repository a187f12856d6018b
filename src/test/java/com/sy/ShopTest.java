package com.sy;

import cn.egame.terminal.paysdk.EgamePay;
import com.sy.data.Inventory;
import com.sy.entity.Player;
import com.sy.main.game.GameMain;
import com.sy.screen.LoadingScreen;
import com.sy.screen.MessageScreen;
import com.sy.shop.BuyGameScreen;
import com.sy.shop.BuyShopScreen;
import com.sy.shop.ReviveScreen;
import javax.microedition.b.SceneStack;
import javax.pay.PayManager;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.microedition.d.RecordReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class ShopTest {
    private static void closeMessage() {
        assertTrue(Game.top() instanceof MessageScreen);
        SceneStack.pop();
    }

    @Test
    public void buyingTheGameOpensStageOneOnlyWhenPaid() throws Exception {
        Game.mapSelect(10);
        Game.touch(320, 150);
        assertTrue(Game.top() instanceof BuyGameScreen);
        // Payment fails while paying is off, so only a message appears and purchased stays false.
        Game.touch(320, 330);
        closeMessage();
        assertFalse(GameMain.instance.purchased);
        EgamePay.setPaying(true);
        Game.touch(320, 330);
        assertTrue(GameMain.instance.purchased);
        // The purchase is also written to the record SY_GuanyuBuy, so it outlasts a relaunch.
        assertTrue(RecordReader.open("SY_GuanyuBuy").readBoolean());
        // The tap that showed BuyGameScreen now starts loading the stage instead.
        Game.touch(320, 150);
        assertTrue(Game.top() instanceof LoadingScreen);
    }

    @Test
    public void giftPackIsSoldOnceAndNothingIsSoldWhileAPaymentIsOpen() throws Exception {
        Game.field();
        GameMain.instance.purchased = true;
        Game.frames(1);
        Game.touch(600, 35);
        assertTrue(Game.top() instanceof BuyShopScreen);
        Inventory bag = GameMain.inventory;
        Player p = GameMain.player;
        EgamePay.setPaying(true);
        Game.touch(400, 270);
        closeMessage();
        // The pack adds two of item 9 and leaves gold at 20000; a second tap shows a message and
        // adds nothing.
        assertEquals(2, bag.getCount(9));
        assertEquals(20000, p.gold);
        Game.touch(400, 270);
        closeMessage();
        assertEquals(2, bag.getCount(9));
        // With a payment marked open, a different purchase is refused as well.
        PayManager.ready = true;
        Game.touch(120, 120);
        closeMessage();
        assertEquals(2, bag.getCount(9));
        // ready is a static field, so it is put back for the tests that follow.
        PayManager.ready = false;
    }

    @Test
    public void paidRevivalBringsThePlayerBack() throws Exception {
        Game.field();
        Player p = GameMain.player;
        p.addHp(-9999);
        assertTrue(Game.top() instanceof ReviveScreen);
        EgamePay.setPaying(true);
        // Paid revival, unlike the tap at (480, 350) in FightTest, keeps the player on the field
        // at full hp.
        Game.touch(320, 350);
        assertFalse(Game.top() instanceof ReviveScreen);
        assertEquals(0, p.state);
        assertEquals(p.stats.getMaxHp(), p.hp);
    }
}
