package com.sy.stage;

import com.sy.engine.sprite.ImageCache;

import java.util.Vector;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Image;
import javax.microedition.b.Point;
import javax.microedition.b.Screen;

/**
 * The stage's background, as wide as the stage, with the camera offset that everything on the
 * stage is drawn by.
 */
public final class WorldMap {
    private Image background;
    private int width = Screen.screenWidth;
    private Point offset = new Point();
    private Vector scenery = new Vector();

    /**
     * Resets the camera and drops the previous stage's scenery.
     */
    public void load(String backgroundFile, int width) {
        background = Archive.open("/data.z1").getImage(backgroundFile);
        this.width = width;
        offset.setLocation(0, 0);
        scenery.removeAllElements();
    }

    public Point getOffset() {
        return offset;
    }

    public void addScenery(ImageCache sprite) {
        scenery.addElement(sprite);
    }

    /**
     * Centres the camera on the sprite, kept inside the stage.
     */
    public void follow(ImageCache sprite) {
        // left = sprite.x - half the screen, clamped to [0, width - screen]. For example, screen
        // 480, width 1200 and sprite at 1100 give 860, clamped to 720, so the offset is -720. A
        // stage narrower than the screen gives 0.
        int left = Math.max(0, Math.min(sprite.x - Screen.screenWidth / 2, width - Screen.screenWidth));
        offset.setLocation(-left, 0);
    }

    public void paint(Graphics graphics) {
        if (background != null) {
            // Tiles the background from the offset rightward until the screen's right edge.
            for (int x = offset.x; x < Screen.screenWidth; x += background.getWidth()) {
                graphics.drawImage(background, x, 0);
            }
        }
        for (int i = 0; i < scenery.size(); ++i) {
            ((ImageCache) scenery.elementAt(i)).paint(graphics);
        }
    }
}
