package com.sy.screen;

import com.sy.main.game.GameMain;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.midlet.MIDlet;

/**
 * Full-screen help page opened from the title screen; any pointer press closes it.
 */
final class HelpScreen extends javax.microedition.b.p {
	// text split into lines that fit the screen width
	String[] lines = javax.microedition.b.h.a(javax.microedition.a.b.e, bs - bw * 2, '\n');
	final TitleScreen owner;

	public HelpScreen(TitleScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a(l graphics) {

		graphics.a(0);
		graphics.a(MIDlet.e());
		graphics.a(0xffff00);
		for (int n = 0; n < this.lines.length; n++) {
			graphics.a(this.lines[n], 0, bv * n + 15, 0);
		}
	}

	@Override
	public final void a(n event) {
		// A click plays before the screen closes itself.
		GameMain.buttonSound.b();
		t();
	}
}
