/*
 * Draws a loading screen with a tip message and a progress bar that follows how many script lines
 * the game engine has read. Tip messages live in one static list shared by all instances: each
 * constructor adds a fixed entry, and addMessages adds every string of a script command. Each
 * paint first checks whether the stage controller has finished loading. If it has, the screen
 * marks itself loaded, closes and pauses the game.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import java.util.Vector;
import javax.microedition.b.Graphics;
import javax.microedition.b.Scene;
import javax.microedition.b.Screen;
import javax.microedition.b.a.a.ScriptCommand;

public final class LoadingScreen extends Scene {
	private final byte loadingPhase;
	private byte loadingState;
	public boolean loaded;
	private static Vector messages;
	private int messageIndex;

	static {
		LoadingScreen.messages = new Vector();
	}

	public LoadingScreen() {
		this.loadingPhase = 0;
		this.loadingState = 0;
		this.loaded = false;
		LoadingScreen.messages.add("\u52a0\u8f7d\u4e3b\u6587\u4ef6\u4e2d");
	}

	public static void addMessages(ScriptCommand script) {
		for (int i = 0; i < script.size(); ++i) {
			LoadingScreen.messages.add(script.getString(i));
		}
	}

	@Override
	public final void paint(Graphics g) {
		g.setClip(0, 0, screenWidth, screenHeight);
		switch (this.loadingState) {
		case 0: {
			if (GameMain.stageController.isLoaded()) {
				this.loaded = true;
				this.messageIndex = random(0, LoadingScreen.messages.size());
				this.close();
				GameMain.instance.pauseGame();
				break;
			}
			// Nothing is drawn until the engine reports at least 3 lines, which also keeps the
			// divisor used below non-zero.
			if (GameMain.gameEngine.getLineCount() >= 3) {
				g.setColor(0);
				g.fillRect(0, 0, screenWidth, screenHeight);
				int i = 0;
				final String[] messageLines = Screen.wrap((String) LoadingScreen.messages.elementAt(this.messageIndex), 160,
						'\n');
				while (i < messageLines.length) {
					g.setColor(16776960);
					g.drawString(messageLines[i], screenWidth / 2, (lineHeight + 2) * i + 5, 17);
					++i;
				}
				final int barWidth = screenWidth - 40;
				final int textYOffset = lineHeight + lineHeight / 2;
				final int barY = screenHeight / 2;
				// Progress in pixels, capped at the bar width. With barWidth 200, reading 30 of
				// 120 lines gives 50 px, which the label below shows as 25%.
				int progressWidth = GameMain.gameEngine.linesRead * barWidth / GameMain.gameEngine.getLineCount();
				if (progressWidth > barWidth) {
					progressWidth = barWidth;
				}
				g.setColor(7828339);
				g.fillBar(barY, barWidth);
				g.setColor(332596);
				g.fillRect(20, barY, progressWidth, 8);
				g.setClip(0, 0, screenWidth, screenHeight);
				g.setColor(13421772);
				g.drawBar(barY, barWidth);
				final String percentStr = "\u52a0\u8f7d" + progressWidth * 100 / barWidth + "%";
				g.setColor(13421772);
				g.drawString(percentStr, (screenWidth - font.stringWidth(percentStr)) / 2, barY - textYOffset, 0);
				break;
			}
			break;
		}
		}
	}
}
