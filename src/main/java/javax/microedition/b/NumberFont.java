/*
 * Draws an integer digit by digit from a strip of ten equal-width glyphs, and records the drawn
 * width so that callers can place more after it.
 */
package javax.microedition.b;

import android.graphics.Rect;

// number font: a strip image of the digits 0-9
public final class NumberFont {
    private final Image strip;
    private int gap;
    private int lastWidth;

    public NumberFont(Image strip) {
        this.strip = strip;
    }

    public final void setGap(int gap) {
        this.gap = gap;
    }

    public final void draw(Graphics g, int x, int y, int value) {
        // The sign is dropped, so -42 draws as 42.
        String digits = String.valueOf(Math.abs(value));
        int w = strip.getWidth() / 10;
        int px = x;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            g.canvas.drawBitmap(strip.bitmap, new Rect(d * w, 0, d * w + w, strip.getHeight()), new Rect(px, y, px + w, y + strip.getHeight()), null);
            px += w + gap;
        }
        // The width includes the trailing gap: three digits of width 12 with gap 2 give 42.
        lastWidth = px - x;
    }

    public final int getLastWidth() {
        return lastWidth;
    }
}
