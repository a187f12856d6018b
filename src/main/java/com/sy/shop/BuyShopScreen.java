/*
 * Sells shop items through one purchase layout. A touch picks a button index, and a payment starts
 * with a label and a code one above that index. The a_ callback then grants the matching bundle to
 * the shared inventory and player, and saves. selectedIndex is the only state linking the touch to
 * that callback. Three one-time gift packs are guarded by flags on GameMain, and the same flags
 * drive the overlay drawn in paint.
 */
package com.sy.shop;

import com.sy.gfx.frame.Frame;
import com.sy.ui.layout.PurchaseHelper;
import com.sy.main.game.GameMain;
import com.sy.screen.MessageScreen;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.pay.PayCallback;
import javax.pay.PayManager;

public final class BuyShopScreen extends Scene implements PayCallback
{
	private PurchaseHelper purchase = new PurchaseHelper("buyshop", new Archive("buy"), 2);
	GameMain game;
	/**
	 * Index of the last touched button, which a_ reads to decide what to grant; each later touch
	 * overwrites it.
	 */
	private int selectedIndex;
	
	public BuyShopScreen(GameMain gameMain)
	{
		this.game = gameMain;
	}

	public final void pointerPressed(Point event)
	{
		GameMain.buttonSound.play();
		this.selectedIndex = this.purchase.onTouch(event);
		PayManager payManager = null;
		// A negative index creates no PayManager, and the check before purchase skips that case.
		if(this.selectedIndex >= 0){
			payManager = new PayManager(this);
		}
		String cmd = "";
		switch(this.selectedIndex){
			case 0:
				cmd = "作战祭坛";
				break;
			case 1:
				cmd = "装甲祭坛";
				break;
			case 2:
				cmd = "金钱祭坛";
				break;
			case 3:
				cmd = "速度祭坛";
				break;
			case 4:
				cmd = "经验祭坛";
				break;
			case 5:
				cmd = "怒气祭坛";
				break;
			case 6:
				// Indexes 6 to 8 are one-time packs. Once a pack's flag is set, a notice is shown
				// and the method returns before any payment starts.
				if(this.game.savedFlag1){
					MessageScreen.show("已经购买了");
					return;
				}
				cmd = "1元大礼包";
				break;
			case 7:
				if(this.game.savedFlag2){
					MessageScreen.show("已经购买了");
					return;
				}
				cmd = "5元大礼包";
				break;
			case 8:
				if(this.game.savedFlag3){
					MessageScreen.show("已经购买了");
					return;
				}
				cmd = "10元大礼包";
				break;
			case 9:
				cmd = "20元大礼包";
				break;
			case 10 :
				this.close();
				break;
		}
		// Index 10 is the close button, so it never reaches purchase. For example, index 6 is sent
		// as payment code 7.
		if((this.selectedIndex >= 0) && (this.selectedIndex != 10)){
			payManager.purchase(cmd, this.selectedIndex + 1);
		}
	}

	public final void paint(Graphics graphics)
	{
		this.purchase.draw(graphics);
		// overlay marks on gift packs that were already bought
		Frame items = this.purchase.getOverlay();
		if(this.game.savedFlag1){
			items.getPart(0).paint(graphics);
		}
		if(this.game.savedFlag2){
			items.getPart(1).paint(graphics);
		}
		if(this.game.savedFlag3){
			items.getPart(2).paint(graphics);
		}
	}

	public final void b_()
	{
		MessageScreen.show("购买失败");
	}

	public final void c()
	{
		MessageScreen.show("购买取消");
	}

	public final void a_()
	{
		switch(this.selectedIndex){
			// Item ids do not follow button order: index 2 grants id 13, and index 4 grants id 11.
			case 0:
				GameMain.inventory.addItem(9, 2);
				break;
			case 1:
				GameMain.inventory.addItem(10, 2);
				break;
			case 2:
				GameMain.inventory.addItem(13, 2);
				break;
			case 3:
				GameMain.inventory.addItem(12, 2);
				break;
			case 4:
				GameMain.inventory.addItem(11, 2);
				break;
			case 5:
				GameMain.inventory.addItem(14, 2);
				break;
			case 6:
				GameMain.inventory.addItem(9, 1);
				GameMain.inventory.addItem(10, 1);
				GameMain.inventory.addItem(12, 1);
				GameMain.inventory.addItem(13, 1);
				this.game.savedFlag1 = true;
				break;
			case 7:
				GameMain.inventory.addItem(9, 2);
				GameMain.inventory.addItem(10, 2);
				GameMain.inventory.addItem(12, 2);
				GameMain.inventory.addItem(13, 2);
				GameMain.inventory.addItem(11, 1);
				this.game.savedFlag2 = true;
				GameMain.player.addMoney(20000);
				break;
			case 8:
				GameMain.inventory.addItem(9, 3);
				GameMain.inventory.addItem(10, 3);
				GameMain.inventory.addItem(12, 3);
				GameMain.inventory.addItem(13, 3);
				GameMain.inventory.addItem(11, 2);
				GameMain.inventory.addItem(14, 2);
				this.game.savedFlag3 = true;
				GameMain.player.addMoney(50000);
				break;
			case 9:
				GameMain.inventory.addItem(9, 5);
				GameMain.inventory.addItem(10, 5);
				GameMain.inventory.addItem(12, 5);
				GameMain.inventory.addItem(13, 5);
				GameMain.inventory.addItem(11, 5);
				GameMain.inventory.addItem(14, 4);
				GameMain.player.addMoney(100000);
				break;
		}
		// saveGame and the message run for every index, including ones that no case above matches.
		this.game.saveGame();
		MessageScreen.show("购买成功");
	}
}
