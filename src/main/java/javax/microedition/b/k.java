package javax.microedition.b;

import android.graphics.Paint;

// the text font: widths measured with the paint that draws the text
public final class k {
    final Paint a = new Paint();

    k() {
        a.setTextSize(20);
        a.setAntiAlias(true);
    }

    public final int a(String s) {
        return (int) a.measureText(s);
    }

    public final int a(char ch) {
        return a(String.valueOf(ch));
    }
}
