/*
 * The single static sprite list is shared by the whole stage. paint makes three passes, for layers
 * 0, 1 and 2, and in each pass updates and then paints that layer's sprites in list order.
 * Afterwards it removes the finished sprites, so a sprite on any other layer is neither updated
 * nor drawn.
 */
package com.sy.text;

import com.sy.engine.sprite.ImageCache;

import java.util.Vector;

import javax.microedition.b.Graphics;

/**
 * Holds every sprite on the stage; each frame updates and draws them by layer and drops the
 * finished ones.
 */
public final class EffectRenderer {
    private static Vector sprites = new Vector();

    public static Vector getSprites() {
        return sprites;
    }

    public static void clear() {
        sprites.removeAllElements();
    }

    public static void paint(Graphics graphics) {
        for (int layer = 0; layer <= 2; ++layer) {
            for (int i = 0; i < sprites.size(); ++i) {
                ImageCache sprite = (ImageCache) sprites.elementAt(i);
                if (sprite.layer == layer) {
                    sprite.update();
                    sprite.paint(graphics);
                }
            }
        }
        // Walking backwards lets removeElementAt shift later elements without skipping any;
        // because removal waits until all layers are drawn, a sprite that finishes mid-frame is
        // still shown that frame.
        for (int i = sprites.size() - 1; i >= 0; --i) {
            if (((ImageCache) sprites.elementAt(i)).finished) {
                sprites.removeElementAt(i);
            }
        }
    }
}
