package com.sy.shop;

import com.sy.main.game.GameMain;
import com.sy.screen.MessageScreen;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.a.d;
import javax.microedition.screen.l;
import javax.microedition.screen.n;
import javax.microedition.screen.p;
import javax.pay.c;

public final class BuyGameScreen extends p implements c
{
	PurchaseHelper purchase = new PurchaseHelper("buyGame", new d("buy"));
	GameMain mainState;
	
	public BuyGameScreen()
	{
		mainState = GameMain.instance;
	}

	public final void a(n event)
	{
		GameMain.buttonSound.play();
		int clickIndex = this.purchase.onTouch(event);
		if(clickIndex == 0){
			new javax.a.a.d(this).a("激活游戏", 11);
		}
		else if(clickIndex == 1){
			t();
		}
	}

	public final void a(l graphics)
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
		this.mainState.purchased = true;
		this.mainState.saveGame();
		t();
	}
}
