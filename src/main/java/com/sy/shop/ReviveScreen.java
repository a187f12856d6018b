package com.sy.shop;

import com.sy.entity.Player;
import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;
import com.sy.screen.MapSelectScreen;

import javax.microedition.a.d;
import javax.microedition.screen.l;
import javax.microedition.screen.n;
import javax.microedition.screen.p;
import javax.pay.c;

public final class ReviveScreen extends p implements c
{
	PurchaseHelper purchase = new PurchaseHelper("relive", new d("buy"), 2);
	
	public final void a(n event)
	{
		GameMain.buttonSound.play();
		int clickIndex = this.purchase.onTouch(event);
		switch(clickIndex){
			case 0:  // '\0'
				new javax.a.a.d(this).a("购买复活", 0);
				break;

			case 1:  // '\001'
				GameMain.player.reset();
				a(new MapSelectScreen());
				Player.current.resume();
				break;
		}
	}

	public final void a(l graphics)
	{
		this.purchase.draw(graphics);
	}

	public final void b_()
	{
	}

	public final void a_()
	{
		Player.current.resume();
		t();
	}

	public final void c()
	{
	}
}
