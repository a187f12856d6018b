/*
 * Shows an upgrade panel for one item with its icon, wrapped description and price, plus the
 * player's money. Touch 0 attempts the upgrade and touch 1 closes the panel; the item's result
 * code decides which message appears and whether money is charged.
 */
package com.sy.screen;

import com.sy.data.HurtEffect;
import com.sy.main.game.GameMain;
import com.sy.text.ScrollingText;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.NumberFont;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;

public final class UpgradeScreen extends Scene {
	ScrollingText textBox = new ScrollingText();
	PurchaseHelper goodsMenu = new PurchaseHelper("goodUp");
	HurtEffect item;
	NumberFont moneyFont;

	public UpgradeScreen(HurtEffect item) {
		this.item = item;
		// The description is wrapped to 428 px, the same width used to refresh it after a
		// successful upgrade.
		textBox.setText(this.item.getDescription(), 428);
		moneyFont = Archive.open("/system.z1").getNumberFont("moneyNumber.png");
	}

	@Override
	public final void paint(Graphics g) {
		this.goodsMenu.draw(g);
		if (item != null) {
			g.drawImageCentred(item.getIcon(), 374, 75);
		}
		textBox.drawAt(g, 248, 123);
		if (this.item != null) {
			this.moneyFont.draw(g, 305, 327, item.getPrice());
		}

		moneyFont.draw(g, 305, 372, GameMain.player.getMoney());
	}

	@Override
	public final void pointerPressed(final Point pointer) {
		int price = 0;
		switch (this.goodsMenu.onTouch(pointer)) {
		case 0: {
			if (this.item != null) {
				price = this.item.getPrice();
				// The player needs strictly more money than the price, so with 300 money an item
				// costing 300 is refused.
				if (price < GameMain.player.getMoney()) {
					switch (this.item.getResultCode()) {
					// Only code 0 refreshes the description and commits the inventory; codes 0 and
					// 1 both charge the price, while codes 2 to 4 charge nothing.
					case 0: {
						MessageScreen.show("\u5347\u7ea7\u6210\u529f");
						GameMain.player.addMoney(-price);
						this.textBox.setText(this.item.getDescription(), 428);
						GameMain.inventory.commit();
						break;
					}
					case 1: {
						MessageScreen.show("\u5347\u7ea7\u5931\u8d25");
						GameMain.player.addMoney(-price);
						break;
					}
					case 2: {
						MessageScreen.show("\u7269\u54c1\u7b49\u7ea7\u592a\u9ad8\uff0c\u4e0d\u80fd\u5728\u672c\u6a21\u5f0f\u5347\u7ea7");
						break;
					}
					case 3: {
						MessageScreen.show("\u4e0d\u662f\u5f53\u524d\u89d2\u8272\u4f7f\u7528");
						break;
					}
					case 4: {
						MessageScreen.show("\u4e0d\u80fd\u5728\u5347\u7ea7\u4e86");
						break;
					}
					}
					break;
				} else {
					MessageScreen.show("\u91d1\u94b1\u4e0d\u8db3");
					break;
				}
			}
			break;
		}
		case 1: {
			this.close();
			break;
		}
		}
	}
}
