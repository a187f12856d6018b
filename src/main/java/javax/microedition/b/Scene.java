/*
 * Base for game screens. SceneView sends input and paint calls to a scene when it is the main
 * scene or the top of SceneStack, and open and close move a scene onto or off that stack. The
 * input, paint and update methods are empty hooks for subclasses.
 */
package javax.microedition.b;

public abstract class Scene extends Screen {
    private boolean paused;
    // scene that was below this one when it was pushed
    private Scene parent;

    public static void open(Scene scene) {
        open(scene, false);
    }

    public static void open(Scene scene, boolean keepBelow) {
        SceneStack.push(scene, keepBelow);
        // This is read after the push, so the scene now just below the new one becomes its parent,
        // or the main scene when nothing is below.
        Scene parent = SceneStack.belowTop();
        scene.parent = parent;
    }

    public static Scene top() {
        return SceneStack.top();
    }

    public static void sceneRemoved() {
    }

    public static void appPaused() {
    }

    public void keyPressed(int keyCode) {
    }

    public void paint(Graphics graphics) {
    }

    public void pointerPressed(Point event) {
    }

    public void keyReleased(int keyCode) {
    }

    public void update() {
    }

    public void pointerDragged(Point event) {
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void pointerReleased(Point event) {
    }

    public final boolean isPaused() {
        return paused;
    }

    public final Scene getParent() {
        return parent;
    }

    public final void close() {
        paused = false;
        SceneStack.pop();
    }

    public final void closeAll() {
        paused = false;
        SceneStack.clear();
    }
}
