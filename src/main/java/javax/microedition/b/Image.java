/*
 * Holds a decoded Android Bitmap that Graphics and NumberFont draw directly; width and height come
 * from that bitmap.
 */
package javax.microedition.b;

import android.graphics.Bitmap;

// an image
public final class Image {
    public final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final int getWidth() {
        return bitmap.getWidth();
    }

    public final int getHeight() {
        return bitmap.getHeight();
    }
}
