package com.sy;

import android.graphics.Canvas;
import cn.egame.terminal.paysdk.EgamePay;
import com.sy.entity.control.EntityControl;
import com.sy.main.game.GameMain;
import com.sy.main.game.Gamezp7;
import com.sy.text.EffectRenderer;
import java.lang.reflect.Field;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.SceneStack;
import javax.microedition.b.SceneView;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches the game under Robolectric and drives it frame by frame, as a screen would. */
public final class Game {
    /**
     * The game's view, set by launch; draw and touch go through it.
     */
    public static SceneView view;

    /** Robolectric leaves javax.* to the JDK; the phone layer there must load in the sandbox. */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // The builder copies the default configuration, so only shouldAcquire differs.
            InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                    b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                    b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
                @Override
                public boolean shouldAcquire(String name) {
                    // Loaded in the sandbox, these classes share the Android shadows and static
                    // fields, such as PayManager.ready, with the test.
                    return name.startsWith("javax.microedition.") || name.startsWith("javax.pay.") || super.shouldAcquire(name);
                }
            };
        }
    }

    /** Launches Gamezp7; with frames false the loop thread is stopped and the test ticks it. */
    public static GameMain launch(boolean loop) throws Exception {
        // Static settings are reset so nothing carries over from an earlier test.
        EgamePay.setPaying(false);
        // ShadowMediaPlayer needs media info for each source; here every track lasts 1000 ms and
        // prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SceneStack.clear();
        EffectRenderer.clear();
        EntityControl.setEnabled(true);
        Gamezp7 activity = Robolectric.buildActivity(Gamezp7.class).setup().get();
        // The game's SceneView is the first child of the activity's content view.
        view = (SceneView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (!loop) {
            // The main scene is empty while the loop thread is stopped and comes back so the
            // test's ticks and touches reach GameMain.
            SceneView.setMainScene(null);
            Field thread = SceneView.class.getDeclaredField("thread");
            thread.setAccessible(true);
            Thread.sleep(100);
            ((Thread) thread.get(view)).stop();
            SceneView.setMainScene(GameMain.instance);
        }
        return GameMain.instance;
    }

    /** From the title through new game and map select into stage 0, loaded; its script runs on. */
    public static GameMain stage() throws Exception {
        // Progress 1 opens only stage 0, which 150,150 picks; loading takes 30 frames and
        // readiness 2 more (see TitleTest).
        mapSelect(1);
        touch(150, 150);
        frames(32);
        return GameMain.instance;
    }

    /** From the title through new game to map select, with this progress. */
    public static void mapSelect(int progress) throws Exception {
        launch(false);
        // 20 frames take the loading scene to the title; the two touches then reach map select, or
        // the tutorial at progress 0.
        frames(20);
        GameMain.gameEngine.setVariable("jd", progress);
        touch(400, 120);
        touch(300, 330);
    }

    /** Stage 0 with its script held and no screen over the field. */
    public static GameMain field() throws Exception {
        stage();
        // Pausing holds the stage script; one frame then draws the field with no screen over it.
        GameMain.gameEngine.pause();
        SceneStack.clear();
        frames(1);
        return GameMain.instance;
    }

    /** One frame: a tick, then a draw. */
    public static void frames(int count) {
        for (int k = 0; k < count; k++) {
            // Tick before draw, so each drawn frame shows that tick's state.
            GameMain.instance.update();
            draw();
        }
    }

    public static void draw() {
        view.draw(new Canvas());
    }

    public static void touch(int x, int y) {
        // Points are in game-screen coordinates, skipping the view's touch scaling.
        view.pointerPressed(new Point(x, y));
    }

    public static Scene top() {
        return SceneStack.top();
    }
}
