package javax.microedition.b;

/**
 * Drives the main scene and the overlay stack, rendering frames from its own thread.
 */
public final class a_2 extends b implements Runnable {
    private static p e;

    // minimum time per frame in milliseconds
    private long f = 60L;

    private Thread d;
    private c g;
    public a_2(c owner) {
        // The field is always null in a new object, so each instance starts its own loop thread.
        if (d == null) {
            d = new Thread(this);
            d.start();
            this.g = owner;
        }
    }
    public static void a(p scene) {
        e = scene;
    }
    public static p b() {
        return e;
    }
    @Override
    public final void a() {
        p.w();
    }
    @Override
    public final void a(int keyCode) {
        int actualKey = Math.abs(keyCode);
        // Keys reach the main scene only when no overlay scene took them.
        if (i.a(Math.abs(actualKey))) {
            e.a(Math.abs(actualKey));
        }
    }
    public final void a(long delayMs) {
        f = delayMs;
    }
    @Override
    protected final void a(l graphics) {
        graphics.a(0);
        graphics.d(0, 0, e(), f());
        if (e != null) {
            e.a(graphics);
            i.a(graphics);
            // The main scene counts as paused only while an overlay is shown; otherwise it is
            // marked unpaused.
            if (i.a() == 0) {
                e.b(false);
            } else {
                e.b(true);
            }
        }
    }
    @Override
    public final void a(n event) {
        if (i.a(event)) {
            e.a(event);
        }
    }
    @Override
    public final void b(int keyCode) {
        e.a_(Math.abs(keyCode));
    }
    @Override
    public final void b(n event) {
        if (i.b(event)) {
            e.b(event);
        }
    }
    @Override
    public final void c(n event) {
        if (i.c(event)) {
            e.c(event);
        }
    }
    @Override
    public final void run() {
        while (true) {
            long startTime = System.currentTimeMillis();
            if (e != null) {
                e.b();
                g();
            }
            // Busy-waits until at least f milliseconds have passed since the frame began.
            while (System.currentTimeMillis() - startTime < f) {
                Thread.yield();
            }
        }
    }
}
