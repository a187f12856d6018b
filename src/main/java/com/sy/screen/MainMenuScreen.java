/*
 * Runs the in-game menu: a tabbed background whose frame index picks the panel drawn each frame,
 * which is the inventory with money, the level panel, the item store or the music settings. A
 * badge with the count of unclaimed items is drawn over any panel whenever that count is positive.
 * Taps are hit-tested against the background's current frame: hits 0 to 5 switch tabs, 6 closes
 * the menu, and other hits go to the open tab's own handler.
 */
package com.sy.screen;

import com.sy.config.ConfigB;
import com.sy.data.ItemStore;
import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;
import com.sy.gfx.frame.Frame;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Image;
import javax.microedition.b.NumberFont;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.c.Music;

public final class MainMenuScreen extends Scene {
	public int selectedIndex;
	LevelPanel levelPanel;
	PurchaseHelper mainMenu;
	public PurchaseHelper bagMenu;
	public Image achieveIcon;
	public Image achieveDone;
	public Image achieveLocked;
	public Image noGetIcon;
	public Image getIcon;
	NumberFont numberFont;
	private Image numberBg;
	private NumberFont moneyFont;
	private PurchaseHelper musicMenu;
	public PurchaseHelper chooseMenu;

	public MainMenuScreen() {
		final Archive archive = Archive.open("system.z1");
		this.levelPanel = new LevelPanel(archive);
		this.mainMenu = new PurchaseHelper("bg", archive);
		this.bagMenu = new PurchaseHelper("use", archive);
		this.achieveIcon = archive.getImage("chengjiu03.png");
		this.achieveDone = archive.getImage("chengjiu01.png");
		this.achieveLocked = archive.getImage("chengjiu04.png");
		this.noGetIcon = archive.getImage("noGet.png");
		this.getIcon = archive.getImage("get.png");
		this.numberFont = archive.getNumberFont("anum.png");
		this.numberFont.setGap(1);
		this.numberBg = archive.getImage("numbg.png");
		this.moneyFont = archive.getNumberFont("moneyNumber.png");
		this.musicMenu = new PurchaseHelper("music", archive);
		// Music frame 0 marks music on and frame 1 marks it off; frame 0 is set here only when
		// music is already playing.
		final boolean isOn = GameMain.bgm.isPlaying();
		this.chooseMenu = new PurchaseHelper("xuanze", archive);
		if (isOn) {
			this.musicMenu.setIndex(0);
		}
		this.setPaused(true);
		GameMain.inventory.refresh();
	}

	@Override
	public final void paint(final Graphics g) {
		this.mainMenu.draw(g);
		switch (this.mainMenu.getIndex()) {
		case 0: {
			GameMain.inventory.draw(g, this);
			this.moneyFont.draw(g, 500, 355, GameMain.player.getMoney());
			break;
		}
		case 1: {
			this.levelPanel.draw(g);
			break;
		}
		case 2: {
			GameMain.itemStore.draw(g, this);
			break;
		}
		case 4: {
			this.musicMenu.draw(g);
			break;
		}
		}
		if (ItemStore.unclaimedCount > 0) {
			g.drawImage(this.numberBg, 274, 19);
			this.numberFont.setGap(1);
			this.numberFont.draw(g, 293, 25, ItemStore.unclaimedCount);
		}
	}

	@Override
	public final void pointerPressed(final Point pointer) {
		GameMain.buttonSound.play();
		final Frame frame = this.mainMenu.getFrame();
		if (frame != null) {
			this.selectedIndex = frame.hitTest(pointer);
			// Tabs are numbered one below their hit value, so hit 2 opens panel 1 (levels); hit 1
			// opens the inventory and also refreshes it.
			if (this.selectedIndex >= 0 && this.selectedIndex < 6) {
				this.mainMenu.setIndex(this.selectedIndex - 1);
				if (this.selectedIndex == 1) {
					GameMain.inventory.refresh();
				}
			} else if (this.selectedIndex == 6) {
				this.close();
			} else {
				switch (this.mainMenu.getIndex()) {
				case 0: {
					GameMain.inventory.handlePress(this.selectedIndex, pointer, this);
					break;
				}
				case 1: {
					switch (this.selectedIndex) {
					case 7: {
						final byte level = GameMain.player.getLevel(0);
						final int baseCost = ConfigB.getBaseCost(0);
						// Upgrade cost grows linearly with the current level: level 2 with base
						// cost 100 costs 2 * 200 + 100 = 500. The player needs more money than
						// that, so exactly 500 is refused.
						final int price = level * (2 * baseCost) + baseCost;
						if (GameMain.player.getMoney() > price) {
							GameMain.player.levelUp(0);
							GameMain.player.addMoney(-price);
							MessageScreen.show("\u5347\u7ea7\u6210\u529f");
							break;
						}
						MessageScreen.show("\u91d1\u94b1\u4e0d\u8db3");
						break;
					}
					case 8: {
						// Same pricing as hit 7, applied to level slot 1.
						final byte level = GameMain.player.getLevel(1);
						final int baseCost = ConfigB.getBaseCost(1);
						final int price = level * (2 * baseCost) + baseCost;
						if (GameMain.player.getMoney() > price) {
							GameMain.player.levelUp(1);
							GameMain.player.addMoney(-price);
							MessageScreen.show("\u5347\u7ea7\u6210\u529f");
							break;
						}
						MessageScreen.show("\u91d1\u94b1\u4e0d\u8db3");
						break;
					}
					}
					break;
				}
				case 2: {
					// Only hit 31 acts in the store tab: it opens the store and saves the game
					// straight after.
					if (this.selectedIndex == 31) {
						GameMain.itemStore.open();
						GameMain.instance.saveGame();
						break;
					}
					break;
				}
				case 4: {
					switch (this.selectedIndex) {
					case 7: {
						this.close();
						break;
					}
					case 8: {
						// The frame and the mute flag flip first. The frame is then set again from
						// the playback state, so it ends at 1 when playing music was stopped and
						// at 0 when music was started.
						if (this.musicMenu.getIndex() == 1) {
							this.musicMenu.setIndex(0);
						} else {
							this.musicMenu.setIndex(1);
						}
						Music.setMuted(!Music.isMuted());
						if (GameMain.bgm.isPlaying()) {
							GameMain.bgm.stop();
							this.musicMenu.setIndex(1);
							break;
						}
						GameMain.bgm.play();
						this.musicMenu.setIndex(0);
						break;
					}
					case 9: {
						open(new TitleScreen());
						break;
					}
					}
					break;
				}
				}
			}
		}
	}
}
