package com.sy.main.game;

import javax.microedition.b.l;
import javax.microedition.b.n;

/**
 * A press or drag on the field walks the player there; the point is marked for a moment.
 */
public final class TouchOverlay {
    private n mark;
    private int markFrames;

    public TouchOverlay(GameMain game) {
    }

    public void handlePress(n point) {
        n offset = GameMain.stageController.getOffset();
        GameMain.player.moveTo(point.a - offset.a, point.b - offset.b);
        mark = point;
        markFrames = 10;
    }

    public void handleDrag(n point) {
        handlePress(point);
    }

    public void paint(l graphics) {
        if (markFrames > 0) {
            --markFrames;
            graphics.a(65280);
            graphics.c(mark.a - markFrames, mark.b - markFrames / 2, markFrames * 2, markFrames);
        }
    }
}
