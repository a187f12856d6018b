/*
 * Draws a bar image clipped to a width proportional to current over maximum, then restores the
 * full-screen clip.
 */
package com.sy.gfx.bar;

import javax.microedition.b.Graphics;
import javax.microedition.b.Image;
import javax.microedition.b.Point;
import javax.microedition.b.Screen;

/**
 * A bar image shown filled to current / maximum of its width.
 */
public class BarView {
    private Image image;
    private Point position = new Point();
    private int current;
    private int maximum = 1;

    public void setImage(Image image) {
        this.image = image;
    }

    public void setPosition(int x, int y) {
        this.position.setLocation(x, y);
    }

    public Point getPosition() {
        return this.position;
    }

    public void setValues(int current, int maximum) {
        this.current = current;
        this.maximum = maximum;
    }

    public void paint(Graphics graphics) {
        // Integer arithmetic with multiplication first: a 100-pixel image at 37 of 50 gives 100 *
        // 37 / 50 = 74 visible pixels.
        graphics.setClip(this.position.x, this.position.y, this.image.getWidth() * this.current / this.maximum, this.image.getHeight());
        graphics.drawImage(this.image, this.position.x, this.position.y);
        // Restoring the whole-screen clip keeps later drawing from being cut to the bar's
        // rectangle.
        graphics.setClip(0, 0, Screen.screenWidth, Screen.screenHeight);
    }

    public int getHeight() {
        return this.image.getHeight();
    }
}
