/*
 * Acts as the base sprite. Animations are loaded from the /sprite archive the first time their
 * name is used, then shared through a static table. Each frame, update moves the animation on one
 * step and moves the sprite toward any target set by moveTo. paint draws part 0 of the current
 * frame at the world position plus the stage offset. Subclasses override update and call
 * super.update so these steps still run.
 */
package com.sy.engine.sprite;

import com.sy.gfx.anim.Animation;
import com.sy.gfx.frame.Frame;
import com.sy.gfx.frame.FramePart;
import com.sy.main.game.GameMain;
import com.sy.text.EffectRenderer;

import java.util.Hashtable;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Screen;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptTarget;

/**
 * A sprite on the stage: a looping or one-shot animation at a world position, drawn less the
 * camera. The animations are loaded once from /sprite and shared.
 */
public class ImageCache implements ScriptTarget {
    /**
     * Holds one Animation for each name, shared by all sprites. After clear, the next setAnimation
     * of a name loads it again.
     */
    private static Hashtable animations = new Hashtable();
    private static Archive archive = Archive.open("/sprite");
    public int x;
    public int y;
    public boolean visible = true;
    public int type = 100;
    public int flags;
    public int status;
    public int state;
    public int layer = 1;
    public int group;
    public int[] bounds;
    public int speed = 6;
    public int direction;
    public boolean finished;
    protected Animation animation;
    protected int frameIndex;
    private boolean once;
    private Point walkTarget;

    public static void clear() {
        animations.clear();
    }

    public static void clearAll() {
        EffectRenderer.clear();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Tests only the horizontal axis. For example, x 900 with an offset of −600 gives 300, which
     * is shown when 300 is within the screen width.
     */
    public boolean isInRange() {
        int screenX = x + GameMain.stageController.getOffset().x;
        return screenX >= 0 && screenX <= Screen.screenWidth;
    }

    public int getState() {
        return state;
    }

    /**
     * A nonzero once makes the animation stop on its last frame. The frame goes back to 0 even
     * when the same name is set again.
     */
    public void setAnimation(String name, int once) {
        animation = (Animation) animations.get(name);
        if (animation == null) {
            animation = new Animation(name, archive);
            animations.put(name, animation);
        }
        this.once = once != 0;
        frameIndex = 0;
    }

    public boolean isAnimationDone() {
        // With 8 frames, this is done at index 7. A looping animation never counts as done.
        return once && animation != null && frameIndex >= animation.getFrameCount() - 1;
    }

    /**
     * Steps the animation and the walk toward the point given to moveTo.
     */
    public void update() {
        if (animation != null && !isAnimationDone()) {
            // Taking the larger of the frame count and 1 keeps a zero-frame animation from
            // dividing by zero. A looping 8-frame animation wraps from 7 to 0.
            frameIndex = (frameIndex + 1) % Math.max(1, animation.getFrameCount());
        }
        if (walkTarget != null) {
            int dx = walkTarget.x - x;
            int dy = walkTarget.y - y;
            // Within one step of the target the sprite snaps onto it. This also avoids dividing by
            // a zero distance. Otherwise it moves about speed pixels along the line: with dx 30,
            // dy 40 and speed 6, the distance is 50, so x grows by 3 and y by 4.
            int distance = (int) Math.sqrt(dx * dx + dy * dy);
            if (distance <= speed) {
                x = walkTarget.x;
                y = walkTarget.y;
                walkTarget = null;
            } else {
                x += dx * speed / distance;
                y += dy * speed / distance;
                // The facing follows the sign of dx, so a purely vertical walk faces right.
                setDirection(dx < 0 ? 1 : 0);
            }
        }
    }

    public boolean isWalking() {
        return walkTarget != null;
    }

    public void paint(Graphics graphics) {
        Frame frame = getFrame(frameIndex);
        if (!visible || frame == null) {
            return;
        }
        // Only the first part of a frame is drawn, offset by that part's own x and y.
        FramePart part = frame.getPart(0);
        Point offset = GameMain.stageController.getOffset();
        if (part != null && part.image != null) {
            graphics.drawImage(part.image, x + offset.x + part.x, y + offset.y + part.y);
        }
    }

    public Frame getFrame(int index) {
        return animation == null ? null : animation.getFrame(index);
    }

    public void setPosition(int[] position) {
        setPosition(new Point(position[0], position[1]));
    }

    public void setPosition(Point position) {
        x = position.x;
        y = position.y;
        // Placing a sprite cancels any walk in progress.
        walkTarget = null;
    }

    public Point getPosition() {
        return new Point(x, y);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    // a sprite with bounds (x, y, width, height) walks only inside them
    public void moveTo(int targetX, int targetY) {
        if (bounds != null) {
            // Each axis is clamped to [start, start + size]. For example, bounds {0, 200, 800,
            // 100} turn a target of (900, 150) into (800, 200).
            targetX = Math.max(bounds[0], Math.min(targetX, bounds[0] + bounds[2]));
            targetY = Math.max(bounds[1], Math.min(targetY, bounds[1] + bounds[3]));
        }
        walkTarget = new Point(targetX, targetY);
    }

    public void setBounds(int[] bounds) {
        this.bounds = bounds;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Argument 0 is the position, argument 1 whether the sprite is shown.
     */
    public void applyArgs(ScriptCommand args) {
        setPosition(args.getInts(0, 2));
        visible = args.getBoolean(1);
    }

    public void setFlag(boolean on) {
        // Only bit 0 is switched here, so setFlag(true) makes hasFlag(0) true.
        flags = on ? flags | 1 : flags & ~1;
    }

    public boolean hasFlag(int bit) {
        return (flags & (1 << bit)) != 0;
    }

    /**
     * True when any of the given bits is set.
     */
    public boolean hasStatus(int bits) {
        return (status & bits) != 0;
    }

    // 0 faces right, 1 left, 2 toward the viewer
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDirection(Point point) {
        setDirection(point.x < x ? 1 : 0);
    }
}
