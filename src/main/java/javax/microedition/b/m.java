package javax.microedition.b;

import android.graphics.Bitmap;

// an image
public final class m {
    public final Bitmap a;

    public m(Bitmap bitmap) {
        a = bitmap;
    }

    public final int d() {
        return a.getWidth();
    }

    public final int e() {
        return a.getHeight();
    }
}
