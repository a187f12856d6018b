package com.sy.stage;

import com.sy.engine.sprite.ImageCache;

import java.util.Vector;

import javax.microedition.b.h;
import javax.microedition.b.l;
import javax.microedition.b.m;
import javax.microedition.b.n;

/**
 * The stage's background, as wide as the stage, with the camera offset that everything on the
 * stage is drawn by.
 */
public final class WorldMap {
    private m background;
    private int width = h.bs;
    private n offset = new n();
    private Vector scenery = new Vector();

    public void load(String backgroundFile, int width) {
        background = javax.microedition.a.d.a("/data.z1").b(backgroundFile);
        this.width = width;
        offset.c(0, 0);
        scenery.removeAllElements();
    }

    public n getOffset() {
        return offset;
    }

    public void addScenery(ImageCache sprite) {
        scenery.addElement(sprite);
    }

    /**
     * Centres the camera on the sprite, kept inside the stage.
     */
    public void follow(ImageCache sprite) {
        int left = Math.max(0, Math.min(sprite.x - h.bs / 2, width - h.bs));
        offset.c(-left, 0);
    }

    public void paint(l graphics) {
        if (background != null) {
            for (int x = offset.a; x < h.bs; x += background.d()) {
                graphics.b(background, x, 0);
            }
        }
        for (int i = 0; i < scenery.size(); ++i) {
            ((ImageCache) scenery.elementAt(i)).paint(graphics);
        }
    }
}
