/*
 * Keeps overlay scenes in push order in one static list for the whole app. paint draws every one
 * from bottom to top, while each input method hands the event only to the last-pushed scene. An
 * input method returns true only when the stack is empty, which tells SceneView to give the event
 * to the main scene instead.
 */
package javax.microedition.b;

import java.util.Vector;

// stack of scenes shown above the current one
public final class SceneStack {
    private static Vector scenes = new Vector();

    public static int size() {
        return scenes.size();
    }
    public static void paint(Graphics graphics) {
        // Resets the clip to the whole game screen so that a clip left by the main scene's paint
        // cannot cut off the overlays.
        graphics.setClip(0, 0, Screen.screenWidth, Screen.screenHeight);
        if (scenes.size() > 0) {
            for (int index = 0; index < scenes.size(); index++) {
                Scene scene = (Scene) scenes.elementAt(index);
                scene.paint(graphics);
            }
        }
    }
    public static void push(Scene scene, boolean keepBelow) {
        Scene previousScene = null;
        if (scenes.size() > 0) {
            previousScene = (Scene) scenes.lastElement();
        }
        scenes.addElement(scene);
        // Without keepBelow the new scene replaces the previous top: pushing C onto [A, B] gives
        // [A, C].
        if (!keepBelow) {
            scenes.removeElement(previousScene);
            if (previousScene != null) {
                Scene.sceneRemoved();
            }
        }
    }
    // returns true when no scene on the stack took the event
    public static boolean keyPressed(int keyCode) {
        int size = scenes.size() - 1;
        boolean mayProcess = true;
        if (size >= 0) {
            mayProcess = false;
            // Only the top scene sees the key; scenes below it get nothing, even when the top one
            // ignores it.
            Scene scene = (Scene) scenes.elementAt(size);
            scene.keyPressed(keyCode);
        }
        return mayProcess;
    }
    public static boolean pointerPressed(Point event) {
        int size = scenes.size() - 1;
        boolean mayProcess = true;
        if (size >= 0) {
            mayProcess = false;
            Scene scene = (Scene) scenes.elementAt(size);
            scene.pointerPressed(event);
        }
        return mayProcess;
    }
    public static void clear() {
        scenes.removeAllElements();
        for (int index = 0, sceneVectorLength = scenes.size(); index < sceneVectorLength; index++) {
            scenes.elementAt(index);
            Scene.sceneRemoved();
        }
    }
    public static boolean pointerDragged(Point event) {
        boolean mayProcess = true;
        if (scenes.size() > 0) {
            mayProcess = false;
            Scene scene = (Scene) scenes.lastElement();
            scene.pointerDragged(event);
        }
        return mayProcess;
    }
    public static void pop() {
        if (scenes.size() > 0) {
            Scene scene = (Scene) scenes.lastElement();
            scenes.removeElement(scene);
            Scene.sceneRemoved();
        }
    }
    public static boolean pointerReleased(Point event) {
        boolean mayProcess = true;
        if (scenes.size() > 0) {
            mayProcess = false;
            Scene scene = (Scene) scenes.lastElement();
            scene.pointerReleased(event);
        }
        return mayProcess;
    }
    public static Scene top() {
        Scene scene;
        if (scenes.size() > 0) {
            scene = (Scene) scenes.lastElement();
        } else {
            // With no overlays the main scene counts as the top, so this returns null if no main
            // scene has been set.
            scene = SceneView.getMainScene();
        }
        return scene;
    }
    public static Scene belowTop() {
        Scene scene = null;
        // Index size - 2 is the scene under the top: for [A, B] that is A, and with one or zero
        // scenes the main scene is returned.
        int sceneIndex = scenes.size() - 2;
        if (sceneIndex >= 0) {
            scene = (Scene) scenes.elementAt(sceneIndex);
        } else {
            scene = SceneView.getMainScene();
        }
        return scene;
    }
}
