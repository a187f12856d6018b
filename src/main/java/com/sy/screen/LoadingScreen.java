package com.sy.screen;

import com.sy.main.game.GameMain;
import java.util.Vector;

public final class LoadingScreen extends javax.microedition.b.p {
	private final byte loadingPhase;
	private byte loadingState;
	public boolean loaded;
	/**
	 * Static, so every new LoadingScreen appends another default message to the same list.
	 */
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

	public static void addMessages(javax.microedition.b.a.a.f script) {
		for (int i = 0; i < script.c(); ++i) {
			LoadingScreen.messages.add(script.c(i));
		}
	}

	@Override
	public final void a(javax.microedition.b.l g) {
		g.e(0, 0, this.bs, this.bt);
		switch (this.loadingState) {
		case 0: {
			if (GameMain.stageController.isLoaded()) {
				this.loaded = true;
				// Picks the loading message shown on the next load.
				this.messageIndex = h(0, LoadingScreen.messages.size());
				this.t();
				GameMain.instance.pauseGame();
				break;
			}
			// The progress bar is drawn only when the engine reports a total of at least 3 steps.
			if (GameMain.gameEngine.m() >= 3) {
				g.a(0);
				g.d(0, 0, this.bs, this.bt);
				int i = 0;
				final String[] messageLines = javax.microedition.b.h.a((String) LoadingScreen.messages.elementAt(this.messageIndex), 160,
						'\n');
				while (i < messageLines.length) {
					g.a(16776960);
					g.a(messageLines[i], this.bs / 2, (this.bv + 2) * i + 5, 17);
					++i;
				}
				final int barWidth = this.bs - 40;
				final int textYOffset = this.bv + this.bv / 2;
				final int clipY = this.bt / 2;
				// Loaded count scaled to the bar width and clamped. For example, 5 of 10 steps on
				// a 200 px bar gives 100 px.
				int progressWidth = GameMain.gameEngine.b * barWidth / GameMain.gameEngine.m();
				if (progressWidth > barWidth) {
					progressWidth = barWidth;
				}
				g.a(7828339);
				g.c(clipY, barWidth);
				g.a(332596);
				g.d(20, clipY, progressWidth, 8);
				g.e(0, 0, this.bs, this.bt);
				g.a(13421772);
				g.b(clipY, barWidth);
				// The percent is derived from pixels, so it is rounded down to the bar resolution.
				final String percentStr = "\u52a0\u8f7d" + progressWidth * 100 / barWidth + "%";
				g.a(13421772);
				g.a(percentStr, (this.bs - this.bu.a(percentStr)) / 2, clipY - textYOffset, 0);
				break;
			}
			break;
		}
		}
	}
}
