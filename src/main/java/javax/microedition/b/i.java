package javax.microedition.b;

import java.util.Vector;

// stack of scenes shown above the current one
public final class i {
    private static Vector a = new Vector();

    public static int a() {
        return a.size();
    }
    public static void a(l graphics) {
        graphics.e(0, 0, h.bs, h.bt);
        if (a.size() > 0) {
            for (int index = 0; index < a.size(); index++) {
                p scene = (p) a.elementAt(index);
                scene.a(graphics);
            }
        }
    }
    /**
     * Pushes a scene; without keepBelow the scene that was on top is removed.
     */
    public static void a(p scene, boolean keepBelow) {
        p previousScene = null;
        if (a.size() > 0) {
            previousScene = (p) a.lastElement();
        }
        a.addElement(scene);
        if (!keepBelow) {
            a.removeElement(previousScene);
            if (previousScene != null) {
                p.v();
            }
        }
    }
    // returns true when no scene on the stack took the event
    public static boolean a(int keyCode) {
        int size = a.size() - 1;
        boolean mayProcess = true;
        if (size >= 0) {
            mayProcess = false;
            p scene = (p) a.elementAt(size);
            scene.a(keyCode);
        }
        return mayProcess;
    }
    public static boolean a(n event) {
        int size = a.size() - 1;
        boolean mayProcess = true;
        if (size >= 0) {
            mayProcess = false;
            p scene = (p) a.elementAt(size);
            scene.a(event);
        }
        return mayProcess;
    }
    /**
     * Clears the stack. The loop after the clear sees size 0 and never runs.
     */
    public static void b() {
        a.removeAllElements();
        for (int index = 0, sceneVectorLength = a.size(); index < sceneVectorLength; index++) {
            a.elementAt(index);
            p.v();
        }
    }
    public static boolean b(n event) {
        boolean mayProcess = true;
        if (a.size() > 0) {
            mayProcess = false;
            p scene = (p) a.lastElement();
            scene.b(event);
        }
        return mayProcess;
    }
    public static void c() {
        if (a.size() > 0) {
            p scene = (p) a.lastElement();
            a.removeElement(scene);
            p.v();
        }
    }
    public static boolean c(n event) {
        boolean mayProcess = true;
        if (a.size() > 0) {
            mayProcess = false;
            p scene = (p) a.lastElement();
            scene.c(event);
        }
        return mayProcess;
    }
    /**
     * The top overlay, or the main scene when there are no overlays.
     */
    public static p d() {
        p scene;
        if (a.size() > 0) {
            scene = (p) a.lastElement();
        } else {
            scene = a_2.b();
        }
        return scene;
    }
    /**
     * The scene just below the top; with fewer than two overlays this is the main scene.
     */
    public static p e() {
        p scene = null;
        int sceneIndex = a.size() - 2;
        if (sceneIndex >= 0) {
            scene = (p) a.elementAt(sceneIndex);
        } else {
            scene = a_2.b();
        }
        return scene;
    }
}
