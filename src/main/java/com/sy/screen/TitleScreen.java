/*
 * Shows the title menu over an animated figure and starts the title music, which replaces
 * GameMain.bgm. Taps are hit-tested against the menu's current frame: 0 opens the new-game screen,
 * 1 toggles sound, 3 opens help, 4 and 5 call Gamezp7.instance, and other hits do nothing.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.main.game.Gamezp7;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.c.Music;

public final class TitleScreen extends Scene {
	PurchaseHelper man;
	PurchaseHelper menu;
	GameMain gameRef;

	public TitleScreen() {
		(GameMain.bgm = new Music("bg0.mp3", (byte) 0)).play();
		final Archive archive = Archive.open("/befor");
		this.man = new PurchaseHelper("man", archive, 2);
		this.menu = new PurchaseHelper("menu", archive, 2);
		this.gameRef = GameMain.instance;
		this.setPaused(true);
	}

	@Override
	public final void paint(final Graphics g) {
		this.menu.draw(g);
		this.man.drawSprite(g);
	}

	@Override
	public final void pointerPressed(final Point pointer) {
		GameMain.buttonSound.play();
		switch (this.menu.getFrame().hitTest(pointer)) {
		case 0: {
			open(new NewGameScreen(), true);
			break;
		}
		case 1: {
			// Menu frames 0 and 1 show the two sound states; the frame, the global mute flag and
			// playback are flipped together.
			if (this.menu.getIndex() == 0) {
				this.menu.setIndex(1);
			} else {
				this.menu.setIndex(0);
			}
			Music.setMuted(!Music.isMuted());
			if (GameMain.bgm.isPlaying()) {
				GameMain.bgm.stop();
				break;
			}
			GameMain.bgm.play();
			break;
		}
		case 3: {
			open(new HelpScreen(this), true);
			break;
		}
		case 4: {
			Gamezp7.instance.moreGames();
			break;
		}
		case 5: {
			Gamezp7.instance.exit();
			break;
		}
		}
	}
}
