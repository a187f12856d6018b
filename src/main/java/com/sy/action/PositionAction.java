package com.sy.action;

import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Monster;
import com.sy.main.game.GameMain;

import javax.microedition.b.Point;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptEngine;

/**
 * An effect that moves from its start (argument 2) to a point (argument 1) with the camera
 * following it.
 */
public final class PositionAction extends ImageCache {
    // where it goes; the walk starts on the first frame, after the caller has placed it
    private Point target;

    public PositionAction(ScriptEngine context) {
        ScriptCommand args = context.getCommand();
        setAnimation(args.getString(0), 0);
        setPosition(args.getPoint(2));
        target = args.getPoint(1);
        // The camera stays on this effect until it arrives.
        Monster.cameraTarget = this;
        GameMain.player.cameraFollowsTarget = true;
    }

    @Override
    public void update() {
        // moveTo is deferred to here because setPosition clears a walk target.
        if (target != null) {
            moveTo(target.x, target.y);
            target = null;
        }
        super.update();
        // When the walk ends, the camera is handed back once.
        if (!isWalking() && !finished) {
            finished = true;
            Monster.cameraTarget = null;
            GameMain.player.cameraFollowsTarget = false;
        }
    }
}
