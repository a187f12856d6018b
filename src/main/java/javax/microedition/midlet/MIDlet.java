package javax.microedition.midlet;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import javax.microedition.b.a_2;
import javax.microedition.b.c;
import javax.microedition.b.h;

// the activity: keeps itself and makes the screen its content view
public abstract class MIDlet extends Activity implements c {
    private static MIDlet a;
    private a_2 b;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        a = this;
        b = new a_2(this);
        setContentView(b);
        b.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.a();
    }

    public static MIDlet b() {
        return a;
    }

    public static Rect e() {
        return new Rect(0, 0, h.bs, h.bt);
    }
}
