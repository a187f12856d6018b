package com.sy.action;

import com.sy.engine.sprite.ImageCache;

import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptEngine;

/**
 * Plays an animation once at a point and holds the script until it ends.
 */
public final class ScriptAction extends ImageCache {
    private ScriptEngine context;

    public ScriptAction(ScriptEngine context) {
        this.context = context;
        ScriptCommand args = context.getCommand();
        // Mode 1 plays a single pass, so isAnimationDone can become true.
        setAnimation(args.getString(0), 1);
        setPosition(args.getPoint(1));
        context.pause();
    }

    @Override
    public void update() {
        super.update();
        // The finished flag makes the script resume only once.
        if (isAnimationDone() && !finished) {
            finished = true;
            context.resume();
        }
    }
}
