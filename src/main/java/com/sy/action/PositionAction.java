package com.sy.action;

import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Monster;
import com.sy.main.game.GameMain;

/**
 * An effect that moves from its start (argument 2) to a point (argument 1) with the camera
 * following it.
 */
public final class PositionAction extends ImageCache {
    public PositionAction(javax.microedition.b.a.a.g context) {
        javax.microedition.b.a.a.f args = context.b();
        setAnimation(args.c(0), 0);
        setPosition(args.a(2));
        javax.microedition.b.n target = args.a(1);
        moveTo(target.a, target.b);
        Monster.cameraTarget = this;
        GameMain.player.cameraFollowsTarget = true;
    }

    @Override
    public void update() {
        super.update();
        if (!isWalking() && !finished) {
            finished = true;
            Monster.cameraTarget = null;
            GameMain.player.cameraFollowsTarget = false;
        }
    }
}
