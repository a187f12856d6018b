/*
 * Shows the help text in yellow on a black screen, one wrapped line per row; any tap plays the
 * button sound and closes the scene.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import javax.microedition.a.HelpText;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.Screen;
import javax.microedition.midlet.MIDlet;

final class HelpScreen extends Scene {
	// text split into lines that fit the screen width
	String[] lines = Screen.wrap(HelpText.text, screenWidth - margin * 2, '\n');
	final TitleScreen owner;

	public HelpScreen(TitleScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void paint(Graphics graphics) {

		graphics.setColor(0);
		graphics.fillRect(MIDlet.getScreenRect());
		graphics.setColor(0xffff00);
		for (int n = 0; n < this.lines.length; n++) {
			// Rows are lineHeight apart starting at y 15, so row 2 is drawn at lineHeight * 2 +
			// 15.
			graphics.drawString(this.lines[n], 0, lineHeight * n + 15, 0);
		}
	}

	@Override
	public final void pointerPressed(Point event) {
		GameMain.buttonSound.play();
		close();
	}
}
