/*
 * A stage-info panel drawn with the current stage and wave from the stage controller, both shown
 * counting from one; the first touch closes it.
 */
package com.sy.screen;

import com.sy.main.game.GameMain;
import com.sy.ui.layout.PurchaseHelper;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;

/**
 * Shows the current stage and wave; any touch closes it.
 */
public final class StageScene extends Scene {
    private PurchaseHelper panel = new PurchaseHelper("stageInfo");

    @Override
    public final void paint(final Graphics g) {
        this.panel.draw(g);
        int[] position = GameMain.stageController.getStageAndWave();
        g.setColor(16776960);
        // Stage and wave are stored zero-based, so stage 0, wave 2 is drawn as 1 and 3, centred
        // horizontally on the screen.
        g.drawString("\u7b2c" + (position[0] + 1) + "\u5173 " + (position[1] + 1), screenWidth / 2, screenHeight / 2, 17);
    }

    @Override
    public final void pointerPressed(final Point pointer) {
        this.close();
    }
}
