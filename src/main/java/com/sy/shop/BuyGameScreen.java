/*
 * Shows a purchase layout whose first button starts a payment to unlock the game and whose second
 * closes the screen. The a_ callback sets the purchased flag on the shared GameMain, saves, and
 * closes.
 */
package com.sy.shop;

import com.sy.main.game.GameMain;
import com.sy.screen.MessageScreen;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.pay.PayCallback;
import javax.pay.PayManager;

public final class BuyGameScreen extends Scene implements PayCallback
{
	PurchaseHelper purchase = new PurchaseHelper("buyGame", new Archive("buy"));
	GameMain mainState;
	
	public BuyGameScreen()
	{
		mainState = GameMain.instance;
	}

	public final void pointerPressed(Point event)
	{
		GameMain.buttonSound.play();
		// Only indexes 0 and 1 act; any other value leaves just the click sound played above.
		int clickIndex = this.purchase.onTouch(event);
		if(clickIndex == 0){
			new PayManager(this).purchase("激活游戏", 11);
		}
		else if(clickIndex == 1){
			close();
		}
	}

	public final void paint(Graphics graphics)
	{
		this.purchase.draw(graphics);
	}

	public final void b_()
	{
		MessageScreen.show("购买失败");
	}

	public final void c()
	{
		MessageScreen.show("取消购买");
	}

	public final void a_()
	{
		// The flag is set before saveGame so that the unlock is part of what gets saved.
		this.mainState.purchased = true;
		this.mainState.saveGame();
		close();
	}
}
