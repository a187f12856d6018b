package javax.microedition.b;

/**
 * Runs the game loop and routes input. A thread started in the constructor calls update on the
 * main scene and requests a repaint each frame. Touch and key-press events go to SceneStack first
 * and reach the main scene only when no overlay is open. Painting clears to black, draws the main
 * scene under the overlays, and marks the main scene paused while any overlay is shown.
 */
public final class SceneView extends ScreenView implements Runnable {
    private static Scene mainScene;

    // minimum time per frame in milliseconds
    private long frameMillis = 60L;

    private Thread thread;
    private ScreenOwner owner;
    public SceneView(ScreenOwner owner) {
        // The frame thread starts as soon as the view is built; its loop skips update and repaint
        // until setMainScene supplies a scene.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
            this.owner = owner;
        }
    }
    public static void setMainScene(Scene scene) {
        mainScene = scene;
    }
    public static Scene getMainScene() {
        return mainScene;
    }
    @Override
    public final void pause() {
        Scene.appPaused();
    }
    @Override
    public final void keyPressed(int keyCode) {
        // Negative key codes are folded to positive before dispatch, so -5 and 5 reach scenes as
        // the same key.
        int actualKey = Math.abs(keyCode);
        if (SceneStack.keyPressed(actualKey)) {
            mainScene.keyPressed(actualKey);
        }
    }
    public final void setFrameMillis(long delayMs) {
        frameMillis = delayMs;
    }
    @Override
    protected final void paint(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, getScreenWidth(), getScreenHeight());
        if (mainScene != null) {
            mainScene.paint(graphics);
            SceneStack.paint(graphics);
            // The paused flag is set during paint, so it trails the stack by up to one frame: a
            // scene opened now leaves the main scene unpaused until the next draw.
            if (SceneStack.size() == 0) {
                mainScene.setPaused(false);
            } else {
                mainScene.setPaused(true);
            }
        }
    }
    @Override
    public final void pointerPressed(Point event) {
        if (SceneStack.pointerPressed(event)) {
            mainScene.pointerPressed(event);
        }
    }
    @Override
    public final void keyReleased(int keyCode) {
        // Key releases bypass the stack and always go to the main scene.
        mainScene.keyReleased(Math.abs(keyCode));
    }
    @Override
    public final void pointerDragged(Point event) {
        if (SceneStack.pointerDragged(event)) {
            mainScene.pointerDragged(event);
        }
    }
    @Override
    public final void pointerReleased(Point event) {
        if (SceneStack.pointerReleased(event)) {
            mainScene.pointerReleased(event);
        }
    }
    @Override
    public final void run() {
        while (true) {
            long startTime = System.currentTimeMillis();
            if (mainScene != null) {
                mainScene.update();
                // repaint only posts an invalidate, so the drawing happens later on the UI thread
                // while this loop goes on.
                repaint();
            }
            // Busy-waits until at least frameMillis milliseconds have passed since the frame began.
            while (System.currentTimeMillis() - startTime < frameMillis) {
                Thread.yield();
            }
        }
    }
}
