package com.sy.gfx.frame;

import javax.microedition.b.Graphics;
import javax.microedition.b.Image;

/**
 * One part of a layout frame: a numbered rectangle, drawn with its image when it has one.
 */
public class FramePart {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public Image image;

    /**
     * Coordinates are screen pixels; PurchaseHelper shifts x and y in place.
     */
    public FramePart(int id, Image image, int x, int y, int width, int height) {
        this.id = id;
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A part without an image is only a touch area and draws nothing.
     */
    public void paint(Graphics graphics) {
        if (this.image != null) {
            graphics.drawImage(this.image, this.x, this.y);
        }
    }
}
