package javax.microedition.b;

// a point on the game screen, also a touch
public final class n {
    public int a;
    public int b;

    public n() {
    }

    public n(int x, int y) {
        c(x, y);
    }

    public final void c(int x, int y) {
        a = x;
        b = y;
    }

    public final void a(int dx, int dy) {
        a += dx;
        b += dy;
    }
}
