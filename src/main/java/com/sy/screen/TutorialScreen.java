/*
 * Overlays a tutorial step that points a hand at one control and lets only taps on that control
 * through. loadStep reads each step from a script command and pauses that command's engine. A tap
 * whose hit value matches the step index is passed to the parent scene and resumes the game
 * engine; any other tap is ignored.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;
import com.sy.gfx.frame.Frame;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptCommand;

public final class TutorialScreen extends Scene {
	GameMain gameRef;
	private PurchaseHelper teachText;
	private PurchaseHelper handPointer;
	private int stepIndex;

	public TutorialScreen(final GameMain gameRef, final ScriptCommand script) {
		this.gameRef = gameRef;
		this.teachText = new PurchaseHelper("teach");
		this.handPointer = new PurchaseHelper("hand");
		this.loadStep(script);
	}

	public final void loadStep(final ScriptCommand script) {
		script.getEngine().pause();
		// Argument 3 picks the text frame, argument 1 places the hand, argument 2 is the hit value
		// the player must tap, and argument 4 sets gameRef.skipInput.
		this.teachText.setIndex(script.getInt(3, 0));
		this.handPointer.moveTo(script.getPoint(1));
		this.stepIndex = script.getInt(2, 0);
		this.gameRef.skipInput = script.getBoolean(4);
	}

	@Override
	public final void paint(final Graphics g) {
		this.teachText.draw(g);
		this.handPointer.drawPointer(g);
	}

	@Override
	public final void pointerPressed(final Point pointer) {
		GameMain.buttonSound.play();
		final Scene parentScene = this.getParent();
		final Frame frame = this.teachText.getFrame();
		if (frame != null && frame.hitTest(pointer) == this.stepIndex) {
			// When the parent is this scene, the tap is not forwarded, which keeps this method
			// from calling itself again.
			if (parentScene != this) {
				parentScene.pointerPressed(pointer);
			}
			GameMain.gameEngine.resume();
		}
	}
}
