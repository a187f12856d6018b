package javax.microedition.b;

import android.graphics.Rect;

// number font: a strip image of the digits 0-9
public final class f {
    private final m a;
    private int b;
    private int c;

    public f(m strip) {
        a = strip;
    }

    public final void a(int gap) {
        b = gap;
    }

    public final void a(l g, int x, int y, int value) {
        String digits = String.valueOf(Math.abs(value));
        int w = a.d() / 10;
        int px = x;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            g.x.drawBitmap(a.a, new Rect(d * w, 0, d * w + w, a.e()), new Rect(px, y, px + w, y + a.e()), null);
            px += w + b;
        }
        c = px - x;
    }

    public final int b() {
        return c;
    }
}
