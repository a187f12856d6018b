/*
 * Draws onto one Canvas with integer calls measured from the top left. Every call shares the Paint
 * inside Screen.font, so a colour or style set here carries over to later text and shapes until it
 * is changed. Each setClip first restores the canvas to the save taken in the constructor, so a
 * new clip replaces the old one instead of narrowing it.
 */
package javax.microedition.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

// graphics over an Android canvas, in game-screen coordinates
public final class Graphics {
    final Canvas canvas;
    private final Paint paint = Screen.font.paint;
    private int color;
    private int saveCount;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
        saveCount = canvas.save();
    }

    public final void setColor(int rgb) {
        color = rgb;
        // The alpha byte is forced to opaque, so 0xFF0000 draws solid red, while getColor still
        // returns the bare RGB value as it was passed.
        paint.setColor(0xFF000000 | rgb);
    }

    public final int getColor() {
        return color;
    }

    // black at half alpha
    public final void setShade() {
        color = 0;
        paint.setColor(0x80000000);
    }

    public final void fillRect(Rect r) {
        fillRect(r.left, r.top, r.width(), r.height());
    }

    public final void setClip(Rect r) {
        setClip(r.left, r.top, r.width(), r.height());
    }

    public final void setClip(int px, int py, int w, int h) {
        // Restoring to the constructor's save keeps the scale that ScreenView applied before this
        // object was built, but drops the clip that was set last.
        canvas.restoreToCount(saveCount);
        saveCount = canvas.save();
        canvas.clipRect(px, py, px + w, py + h);
    }

    public final void fillRect(int px, int py, int w, int h) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(px, py, px + w, py + h, paint);
    }

    public final void drawRect(int px, int py, int w, int h) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(px, py, px + w, py + h, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public final void fillBar(int py, int w) {
        // Centres the 8-pixel-high bar across the screen: with w 200 on an 800-wide screen it
        // starts at x 300.
        fillRect((Screen.screenWidth - w) / 2, py, w, 8);
    }

    public final void drawBar(int py, int w) {
        drawRect((Screen.screenWidth - w) / 2, py, w, 8);
    }

    // anchors: 1 centre across, 8 right; the text hangs from y
    public final void drawString(String text, int px, int py, int anchor) {
        int w = Screen.font.stringWidth(text);
        if ((anchor & 1) != 0) {
            px -= w / 2;
        } else if ((anchor & 8) != 0) {
            px -= w;
        }
        // ascent is negative, so subtracting it moves the baseline down and py becomes the top of
        // the text; anchor 9 has both bits set, and bit 1 wins, which centres the text.
        canvas.drawText(text, px, py - paint.ascent(), paint);
    }

    public final void drawOutlinedString(String text, int px, int py, int outline, int fill, int anchor) {
        setColor(outline);
        drawString(text, px - 1, py, anchor);
        drawString(text, px + 1, py, anchor);
        drawString(text, px, py - 1, anchor);
        drawString(text, px, py + 1, anchor);
        setColor(fill);
        drawString(text, px, py, anchor);
    }

    public final void drawChar(char ch, int px, int py) {
        drawString(String.valueOf(ch), px, py, 0);
    }

    public final void drawImage(Image image, int px, int py) {
        canvas.drawBitmap(image.bitmap, px, py, null);
    }

    public final void drawImageCentred(Image image, int px, int py) {
        drawImage(image, px - image.getWidth() / 2, py - image.getHeight() / 2);
    }
}
