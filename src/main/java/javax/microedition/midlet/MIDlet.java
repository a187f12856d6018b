/*
 * Base activity for the game. onCreate stores the instance that ScreenView and the record classes
 * use as their context, then builds the SceneView and gives it focus so key events reach it.
 * onPause forwards to the view.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import javax.microedition.b.SceneView;
import javax.microedition.b.Screen;
import javax.microedition.b.ScreenOwner;

// the activity: keeps itself and makes the screen its content view
public abstract class MIDlet extends Activity implements ScreenOwner {
    private static MIDlet instance;
    private SceneView view;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Must be set before SceneView is built, because ScreenView's constructor passes
        // getInstance to View.
        instance = this;
        view = new SceneView(this);
        setContentView(view);
        view.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.pause();
    }

    public static MIDlet getInstance() {
        return instance;
    }

    public static Rect getScreenRect() {
        return new Rect(0, 0, Screen.screenWidth, Screen.screenHeight);
    }
}
