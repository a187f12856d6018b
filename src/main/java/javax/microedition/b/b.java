package javax.microedition.b;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import javax.microedition.midlet.MIDlet;

// the screen: scales the 800x480 game screen to the view, for drawing and for touches
public abstract class b extends View {
    public b() {
        super(MIDlet.b());
        setFocusable(true);
    }

    public abstract void a();

    public abstract void a(int keyCode);

    protected abstract void a(l graphics);

    public abstract void a(n event);

    public abstract void b(int keyCode);

    public abstract void b(n event);

    public abstract void c(n event);

    public final int e() {
        return h.bs;
    }

    public final int f() {
        return h.bt;
    }

    public final void g() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.scale(getWidth() / (float) h.bs, getHeight() / (float) h.bt);
        }
        a(new l(canvas));
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float sx = getWidth() > 0 ? h.bs / (float) getWidth() : 1;
        float sy = getHeight() > 0 ? h.bt / (float) getHeight() : 1;
        n point = new n(Math.round(event.getX() * sx), Math.round(event.getY() * sy));
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            a(point);
            break;
        case MotionEvent.ACTION_MOVE:
            b(point);
            break;
        case MotionEvent.ACTION_UP:
            c(point);
            break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        a(event.getUnicodeChar());
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        b(event.getUnicodeChar());
        return true;
    }
}
