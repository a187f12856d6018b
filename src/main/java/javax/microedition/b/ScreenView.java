/*
 * Bridges an Android View to the game's coordinate space of Screen.screenWidth by screenHeight.
 * Drawing is scaled up to the view's real size, and touches are scaled back down before the
 * abstract hooks receive them. Keys are reported as the Unicode character of the event, not the
 * Android key code.
 */
package javax.microedition.b;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import javax.microedition.midlet.MIDlet;

// the screen: scales the 800x480 game screen to the view, for drawing and for touches
public abstract class ScreenView extends View {
    public ScreenView() {
        // The activity must be created first, because MIDlet.getInstance supplies the view's
        // context.
        super(MIDlet.getInstance());
        setFocusable(true);
    }

    public abstract void pause();

    public abstract void keyPressed(int keyCode);

    protected abstract void paint(Graphics graphics);

    public abstract void pointerPressed(Point event);

    public abstract void keyReleased(int keyCode);

    public abstract void pointerDragged(Point event);

    public abstract void pointerReleased(Point event);

    public final int getScreenWidth() {
        return Screen.screenWidth;
    }

    public final int getScreenHeight() {
        return Screen.screenHeight;
    }

    public final void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (getWidth() > 0 && getHeight() > 0) {
            // On a 1600 by 960 view both factors are 2, so game point (400, 240) lands at the
            // view's centre.
            canvas.scale(getWidth() / (float) Screen.screenWidth, getHeight() / (float) Screen.screenHeight);
        }
        paint(new Graphics(canvas));
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float sx = getWidth() > 0 ? Screen.screenWidth / (float) getWidth() : 1;
        float sy = getHeight() > 0 ? Screen.screenHeight / (float) getHeight() : 1;
        // The inverse factors map back: a touch at (800, 480) on that view becomes (400, 240).
        Point point = new Point(Math.round(event.getX() * sx), Math.round(event.getY() * sy));
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            pointerPressed(point);
            break;
        case MotionEvent.ACTION_MOVE:
            pointerDragged(point);
            break;
        case MotionEvent.ACTION_UP:
            pointerReleased(point);
            break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getUnicodeChar is 0 for keys without a character, such as arrows, so all of those arrive
        // as 0.
        keyPressed(event.getUnicodeChar());
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keyReleased(event.getUnicodeChar());
        return true;
    }
}
