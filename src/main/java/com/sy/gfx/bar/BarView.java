package com.sy.gfx.bar;

import javax.microedition.b.h;
import javax.microedition.b.l;
import javax.microedition.b.m;
import javax.microedition.b.n;

/**
 * A bar image shown filled to current / maximum of its width.
 */
public class BarView {
    private m image;
    private n position = new n();
    private int current;
    private int maximum = 1;

    public void setImage(m image) {
        this.image = image;
    }

    public void setPosition(int x, int y) {
        this.position.c(x, y);
    }

    public n getPosition() {
        return this.position;
    }

    public void setValues(int current, int maximum) {
        this.current = current;
        this.maximum = maximum;
    }

    public void paint(l graphics) {
        graphics.e(this.position.a, this.position.b, this.image.d() * this.current / this.maximum, this.image.e());
        graphics.b(this.image, this.position.a, this.position.b);
        graphics.e(0, 0, h.bs, h.bt);
    }

    public int getHeight() {
        return this.image.e();
    }
}
