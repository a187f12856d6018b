package com.sy.text;

import com.sy.engine.sprite.ImageCache;

import java.util.Vector;

import javax.microedition.b.Graphics;

/**
 * Holds every sprite on the stage; each frame updates and draws them by layer and drops the
 * finished ones.
 */
public final class EffectRenderer {
    private static Vector effects = new Vector();

    public static Vector getEffects() {
        return effects;
    }

    public static void clear() {
        effects.removeAllElements();
    }

    public static void paint(Graphics graphics) {
        for (int layer = 0; layer <= 2; ++layer) {
            for (int i = 0; i < effects.size(); ++i) {
                ImageCache sprite = (ImageCache) effects.elementAt(i);
                if (sprite.layer == layer) {
                    sprite.update();
                    sprite.paint(graphics);
                }
            }
        }
        for (int i = effects.size() - 1; i >= 0; --i) {
            if (((ImageCache) effects.elementAt(i)).finished) {
                effects.removeElementAt(i);
            }
        }
    }
}
