package javax.microedition.b;

import android.graphics.Paint;

// the text font: widths measured with the paint that draws the text
public final class Font {
    /**
     * Graphics draws text with this same paint, so measured widths match drawn widths.
     */
    final Paint paint = new Paint();

    Font() {
        paint.setTextSize(20);
        paint.setAntiAlias(true);
    }

    public final int stringWidth(String s) {
        // Widths are truncated to whole pixels.
        return (int) paint.measureText(s);
    }

    public final int charWidth(char ch) {
        return stringWidth(String.valueOf(ch));
    }
}
