/*
 * Decodes a class-path resource into an Image. A path without a leading slash resolves relative to
 * this class's package, and a missing resource raises IllegalArgumentException.
 */
package javax.microedition.a;

import android.graphics.BitmapFactory;
import java.io.InputStream;
import javax.microedition.b.Image;

// an image by its full resource path
public final class ImageLoader {
    public static Image load(String path) {
        InputStream in = ImageLoader.class.getResourceAsStream(path);
        if (in == null) {
            throw new IllegalArgumentException("no image " + path);
        }
        return new Image(BitmapFactory.decodeStream(in));
    }
}
