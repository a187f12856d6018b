/*
 * Keeps drawing and updating the game while the level-clear state lasts. When the player is the
 * clear target, a frame counter runs until hasElapsed(1) holds; then the player is reset, the
 * screen closes and the game engine resumes.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;

import javax.microedition.b.Graphics;
import javax.microedition.b.Scene;

public final class LevelClearScreen extends Scene {
	private GameMain gameRef;

	public LevelClearScreen(GameMain gameRef) {
		this.setPaused(true);
		this.gameRef = gameRef;
	}

	@Override
	public final void paint(Graphics g) {
		gameRef.drawGame(g);
		GameMain.player.update();
		if (GameMain.clearTarget == GameMain.player) {
			GameMain.player.lockFrames.ticks++;
			if (GameMain.player.lockFrames.hasElapsed(1)) {
				GameMain.player.resetFor(0);
				GameMain.player.clearSelection();
				this.close();
				GameMain.gameEngine.resume();
			}
		}
	}
}
