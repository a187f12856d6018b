package com.sy.gfx.frame;

import java.util.Vector;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;

/**
 * One frame of a layout: its parts, drawn in file order; a touch is matched to the part it falls in.
 */
public class Frame {
    public final Vector<FramePart> parts = new Vector<FramePart>();

    /** The id of the part whose rectangle holds the point, -1 if none. */
    public int hitTest(Point point) {
        for (FramePart part : this.parts) {
            if (point.x >= part.x && point.x < part.x + part.width && point.y >= part.y && point.y < part.y + part.height) {
                return part.id;
            }
        }
        return -1;
    }

    /**
     * The first part with that id, or null if none.
     */
    public FramePart getPart(int id) {
        for (FramePart part : this.parts) {
            if (part.id == id) {
                return part;
            }
        }
        return null;
    }

    /** Height of the box around all parts. */
    public int getHeight() {
        // For example, parts at y 10, height 20 and at y 40, height 5 give 45 - 10 = 35.
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (FramePart part : this.parts) {
            top = Math.min(top, part.y);
            bottom = Math.max(bottom, part.y + part.height);
        }
        return bottom - top;
    }

    public void paint(Graphics graphics) {
        for (FramePart part : this.parts) {
            part.paint(graphics);
        }
    }
}
