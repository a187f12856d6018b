package com.sy.main.game;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;

/**
 * A press or drag on the field walks the player there; the point is marked for a moment.
 */
public final class TouchOverlay {
    private Point mark;
    private int markFrames;

    public TouchOverlay(GameMain game) {
    }

    public void handlePress(Point point) {
        Point offset = GameMain.stageController.getOffset();
        // The touch is in screen coordinates; subtracting the camera offset gives the stage point.
        // For example, offset x -200 and touch x 50 walk to x 250.
        GameMain.player.moveTo(point.x - offset.x, point.y - offset.y);
        // The mark keeps screen coordinates and is drawn without the offset.
        mark = point;
        markFrames = 10;
    }

    public void handleDrag(Point point) {
        handlePress(point);
    }

    public void paint(Graphics graphics) {
        if (markFrames > 0) {
            --markFrames;
            graphics.setColor(65280);
            // The box shrinks as markFrames falls. The first paint draws it 18 wide and 4 high (9
            // * 2, 9 / 2).
            graphics.drawRect(mark.x - markFrames, mark.y - markFrames / 2, markFrames * 2, markFrames);
        }
    }
}
