/*
 * Shows one script dialog with a speaker portrait, pausing the script engine while it is open and
 * resuming it once the last text is dismissed. The constructor reads the speaker id and the text
 * from the engine's current command and word-wraps the text. paint then reveals the wrapped lines
 * two at a time, one character per frame, but only after the portrait animation has reached frame
 * 1. Key presses and taps share one handler: it first completes the current pair of lines, then
 * moves on to the next pair, and closes after the last.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;
import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptEngine;
import javax.microedition.midlet.MIDlet;

public final class DialogScreen extends Scene {
	private int charIndex;
	/**
	 * False while the first line of the pair is revealed character by character; true once that
	 * line is whole and the second line is being revealed.
	 */
	private boolean typing;
	private Point textPosition;
	/**
	 * Index of the first of the two lines on screen; it moves in steps of 2.
	 */
	private int lineIndex;
	private ScriptEngine engine;
	private String speakerId;
	private PurchaseHelper speakerPortrait;
	private String[] wrappedLines;

	public DialogScreen(final ScriptEngine engine) {
		this.typing = false;
		this.textPosition = new Point();
		this.lineIndex = 0;
		// Default text position, used for every speaker id other than empty and "9".
		this.textPosition.setLocation(400, 301);
		this.engine = engine;
		if (engine != null) {
			// The engine stays held until keyPressed resumes it after the last pair.
			this.engine.pause();
		}
		// Dereferenced unconditionally, so the engine must not be null despite the check above.
		final ScriptCommand dialogData = engine.getCommand();
		this.speakerId = dialogData.getString(0);
		final Archive portraits = Archive.open("speak");
		// An empty speaker or "9" is the player: a fixed portrait, a moved text and the player's
		// name.
		if (this.speakerId.equals("") || this.speakerId.equals("9")) {
			if (this.speakerId.equals("9")) {
				this.speakerPortrait = new PurchaseHelper("speak9", portraits, 1);
				this.textPosition.setLocation(20, 380);
			} else {
				this.speakerPortrait = new PurchaseHelper("speak0", portraits, 1);
				this.textPosition.setLocation(20, 220);
			}
			this.speakerId = GameMain.player.getPlayerName();
		} else {
			this.speakerPortrait = new PurchaseHelper("speak" + this.speakerId, portraits);
		}
		final String dialogText = dialogData.getString(1);
		this.setPaused(true);
		// The wrap width leaves margin on both sides of 450, so a margin of 10 wraps at 430.
		this.wrappedLines = wrap(dialogText, 450 - margin * 2);
	}

	@Override
	public final void keyPressed(final int keyCode) {
		// The first press while the first line is still typing shows that line whole; later
		// presses either finish the second line or move on. The second line counts as done once
		// charIndex is within 3 of its length, so a 20-character line accepts the advance from
		// charIndex 17.
		if (!this.typing) {
			this.typing = true;
		} else if (this.lineIndex + 1 >= this.wrappedLines.length
				|| this.charIndex >= this.wrappedLines[this.lineIndex + 1].length() - 3) {
			// Advances by a pair: with 5 wrapped lines, lineIndex goes 0, 2, 4, and the press at 4
			// reaches 6, which exceeds 4, so the dialog closes and the engine resumes.
			this.lineIndex += 2;
			if (this.lineIndex > this.wrappedLines.length - 1) {
				this.close();
				this.engine.resume();
			}
			this.charIndex = 0;
			this.typing = false;
		} else {
			// Sets the second line to one character short; the next paint adds one, so the line
			// appears whole.
			this.charIndex = this.wrappedLines[this.lineIndex + 1].length() - 1;
		}
	}

	@Override
	public final void paint(final Graphics g) {
		g.setShade();
		g.fillRect(MIDlet.getScreenRect());
		this.speakerPortrait.draw(g);
		// Once the portrait animation has played through, it is held on frame 1, which is also the
		// condition for drawing any text below.
		if (this.speakerPortrait.hasShownAllFrames()) {
			this.speakerPortrait.setIndex(1);
		}
		if (this.speakerPortrait.getIndex() == 1) {
			// Text starts 2 px above textPosition.y, and 10 px higher again when there is more
			// than one wrapped line.
			int textY = this.textPosition.y - 2;
			if (this.wrappedLines.length > 1) {
				textY -= 10;
			}
			// One more character is revealed on each paint; the counter drives the first line
			// while typing is false and the second line after that.
			++this.charIndex;
			for (int i = this.lineIndex; i < this.wrappedLines.length; ++i) {
				g.setColor(16777215);
				if (!this.typing && i == this.lineIndex) {
					// When the first line has been fully revealed, the counter restarts at 0 and
					// moves on to the second line.
					if (this.charIndex > this.wrappedLines[this.lineIndex].length() - 1) {
						this.charIndex = 0;
						this.typing = true;
					}
					g.drawString(this.wrappedLines[this.lineIndex].substring(0, this.charIndex), this.textPosition.x,
							(i - this.lineIndex) * lineHeight + textY + 4, 0);
				}
				if (this.typing && i == this.lineIndex) {
					g.drawString(this.wrappedLines[this.lineIndex], this.textPosition.x,
							(i - this.lineIndex) * lineHeight + textY + 4, 0);
				}
				if (this.typing && i == this.lineIndex + 1) {
					// The counter can run past the line's length, for example 12 for a
					// 10-character line, so it is clamped to 10 before substring.
					if (this.charIndex > this.wrappedLines[i].length() - 1) {
						this.charIndex = this.wrappedLines[i].length();
					}
					g.drawString(this.wrappedLines[i].substring(0, this.charIndex), this.textPosition.x,
							(i - this.lineIndex) * lineHeight + textY + 4, 0);
				}
			}
		}
	}

	@Override
	public final void pointerPressed(final Point pointer) {
		GameMain.buttonSound.play();
		this.keyPressed(0);
	}
}
