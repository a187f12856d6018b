/*
 * Button 0 starts a payment, and its a_ callback resumes the current player and closes this
 * screen. Button 1 instead resets the player, opens the map selection screen, and resumes the
 * current player. Indexes other than 0 or 1 only play the click sound.
 */
package com.sy.shop;

import com.sy.entity.Player;
import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;
import com.sy.screen.MapSelectScreen;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.pay.PayCallback;
import javax.pay.PayManager;

public final class ReviveScreen extends Scene implements PayCallback
{
	PurchaseHelper purchase = new PurchaseHelper("relive", new Archive("buy"), 2);
	
	public final void pointerPressed(Point event)
	{
		GameMain.buttonSound.play();
		int clickIndex = this.purchase.onTouch(event);
		switch(clickIndex){
			case 0:
				// This screen uses payment code 0, while the shop screens use codes 1 to 10 and
				// the game unlock uses 11.
				new PayManager(this).purchase("购买复活", 0);
				break;

			case 1:
				GameMain.player.reset();
				open(new MapSelectScreen());
				Player.current.resume();
				break;
		}
	}

	public final void paint(Graphics graphics)
	{
		this.purchase.draw(graphics);
	}

	public final void b_()
	{
	}

	public final void a_()
	{
		Player.current.resume();
		close();
	}

	public final void c()
	{
	}
}
