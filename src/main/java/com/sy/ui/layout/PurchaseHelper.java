package com.sy.ui.layout;

import com.sy.gfx.anim.Animation;
import com.sy.gfx.frame.Frame;
import com.sy.gfx.frame.FramePart;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Screen;

/**
 * A screen layout: the current page is drawn and touched; it can be centred on the screen,
 * cycled as a sprite or moved to a point as a pointer.
 */
public class PurchaseHelper extends Animation {
    private Point point = new Point();

    public PurchaseHelper(String name) {
        super(name);
    }

    public PurchaseHelper(String name, Archive archive) {
        super(name, archive);
    }

    /** anchor: 1 centres the box around all parts across the screen, 2 centres it down. */
    public PurchaseHelper(String name, Archive archive, int anchor) {
        super(name, archive);
        int left = Screen.screenWidth;
        int top = Screen.screenHeight;
        int right = 0;
        int bottom = 0;
        for (Frame frame : this.frames) {
            for (FramePart part : frame.parts) {
                left = Math.min(left, part.x);
                top = Math.min(top, part.y);
                right = Math.max(right, part.x + part.width);
                bottom = Math.max(bottom, part.y + part.height);
            }
        }
        // The shift (screen - left - right) / 2 centres the box. For example, screen 480 and parts
        // spanning 100..300 move by 40, to 140..340. Anchor 3 centres both ways.
        this.move((anchor & 1) != 0 ? (Screen.screenWidth - left - right) / 2 : 0, (anchor & 2) != 0 ? (Screen.screenHeight - top - bottom) / 2 : 0);
    }

    /**
     * Shifts every frame's parts in place.
     */
    private void move(int dx, int dy) {
        for (Frame frame : this.frames) {
            for (FramePart part : frame.parts) {
                part.x += dx;
                part.y += dy;
            }
        }
    }

    public void draw(Graphics graphics) {
        this.paint(graphics);
    }

    /** Draws the current frame and steps to the next, round and round. */
    public void drawSprite(Graphics graphics) {
        this.paint(graphics);
        // The index wraps to 0 after the last frame.
        this.index = (this.index + 1) % this.frames.length;
    }

    /** Draws the current frame at the point given by moveTo. */
    public void drawPointer(Graphics graphics) {
        this.paint(graphics);
    }

    /** Moves every part so the layout's origin is at the point. */
    public void moveTo(Point target) {
        // point starts at (0,0), so the first move shifts by the target itself and later ones by
        // the difference. Parts are therefore laid out relative to origin 0,0.
        this.move(target.x - this.point.x, target.y - this.point.y);
        this.point = new Point(target.x, target.y);
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** True once it has been drawn once for each of its frames. */
    public boolean hasShownAllFrames() {
        // drawCount counts every paint, not distinct frames.
        return this.drawCount >= this.frames.length;
    }

    /** The id of the part touched in the current frame, -1 if none. */
    public int onTouch(Point point) {
        return this.getFrame().hitTest(point);
    }

    /** The frame after the current one: that page's overlay parts. */
    public Frame getOverlay() {
        return this.frames[this.index + 1];
    }
}
