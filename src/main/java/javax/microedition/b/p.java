package javax.microedition.b;

public abstract class p extends h {
    private boolean a_4;
    // scene that was below this one when it was pushed
    private p b_3;

    public static void a(p scene) {
        a(scene, false);
    }

    /**
     * The parent is read after the push, so it is the scene that was below the new one.
     */
    public static void a(p scene, boolean keepBelow) {
        i.a(scene, keepBelow);
        p parent = i.e();
        scene.b_3 = parent;
    }

    public static p q() {
        return i.d();
    }

    public static void v() {
    }

    public static void w() {
    }

    public void a(int keyCode) {
    }

    public void a(l graphics) {
    }

    public void a(n event) {
    }

    public void a_(int keyCode) {
    }

    public void b() {
    }

    public void b(n event) {
    }

    /**
     * Set each frame by the frame loop; true while overlays cover the main scene.
     */
    public final void b(boolean paused) {
        a_4 = paused;
    }

    public void c(n event) {
    }

    public final boolean p() {
        return a_4;
    }

    public final p s() {
        return b_3;
    }

    /**
     * Closes the top overlay, whichever scene this method is called on.
     */
    public final void t() {
        a_4 = false;
        i.c();
    }

    /**
     * Closes every overlay.
     */
    public final void u() {
        a_4 = false;
        i.b();
    }
}
