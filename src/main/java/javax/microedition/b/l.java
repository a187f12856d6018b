package javax.microedition.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

// graphics over an Android canvas, in game-screen coordinates
public final class l {
    final Canvas x;
    private final Paint y = h.bu.a;
    private int z;
    private int s;

    public l(Canvas canvas) {
        x = canvas;
        s = canvas.save();
    }

    public final void a(int rgb) {
        z = rgb;
        y.setColor(0xFF000000 | rgb);
    }

    public final int b() {
        return z;
    }

    // black at half alpha
    public final void a() {
        z = 0;
        y.setColor(0x80000000);
    }

    public final void a(Rect r) {
        d(r.left, r.top, r.width(), r.height());
    }

    public final void b(Rect r) {
        e(r.left, r.top, r.width(), r.height());
    }

    public final void e(int px, int py, int w, int h) {
        x.restoreToCount(s);
        s = x.save();
        x.clipRect(px, py, px + w, py + h);
    }

    public final void d(int px, int py, int w, int h) {
        y.setStyle(Paint.Style.FILL);
        x.drawRect(px, py, px + w, py + h, y);
    }

    public final void c(int px, int py, int w, int h) {
        y.setStyle(Paint.Style.STROKE);
        x.drawRect(px, py, px + w, py + h, y);
        y.setStyle(Paint.Style.FILL);
    }

    public final void b(int x1, int y1, int x2, int y2) {
        x.drawLine(x1, y1, x2, y2, y);
    }

    public final void c(int py, int w) {
        d((h.bs - w) / 2, py, w, 8);
    }

    public final void b(int py, int w) {
        c((h.bs - w) / 2, py, w, 8);
    }

    // anchors: 1 centre across, 8 right; the text hangs from y
    public final void a(String text, int px, int py, int anchor) {
        int w = h.bu.a(text);
        if ((anchor & 1) != 0) {
            px -= w / 2;
        } else if ((anchor & 8) != 0) {
            px -= w;
        }
        x.drawText(text, px, py - y.ascent(), y);
    }

    public final void a(String text, int px, int py, int outline, int fill, int anchor) {
        a(outline);
        a(text, px - 1, py, anchor);
        a(text, px + 1, py, anchor);
        a(text, px, py - 1, anchor);
        a(text, px, py + 1, anchor);
        a(fill);
        a(text, px, py, anchor);
    }

    public final void a(char ch, int px, int py) {
        a(String.valueOf(ch), px, py, 0);
    }

    public final void b(m image, int px, int py) {
        x.drawBitmap(image.a, px, py, null);
    }

    public final void a(m image, int px, int py) {
        b(image, px - image.d() / 2, py - image.e() / 2);
    }
}
