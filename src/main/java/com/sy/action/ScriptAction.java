package com.sy.action;

import com.sy.engine.sprite.ImageCache;

/**
 * Plays an animation once at a point and holds the script until it ends.
 */
public final class ScriptAction extends ImageCache {
    private javax.microedition.b.a.a.g context;

    public ScriptAction(javax.microedition.b.a.a.g context) {
        this.context = context;
        javax.microedition.b.a.a.f args = context.b();
        setAnimation(args.c(0), 1);
        setPosition(args.a(1));
        context.e();
    }

    @Override
    public void update() {
        super.update();
        if (isAnimationDone() && !finished) {
            finished = true;
            context.d();
        }
    }
}
