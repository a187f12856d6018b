package javax.microedition.b;

// a point on the game screen, also a touch
public final class Point {
    /**
     * The fields are public and mutable, and translate moves the point in place.
     */
    public int x;
    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        setLocation(x, y);
    }

    public final void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void translate(int dx, int dy) {
        x += dx;
        y += dy;
    }
}
