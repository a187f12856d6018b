package javax.microedition.c;

import android.media.MediaPlayer;
import java.util.Hashtable;
import java.util.Vector;

// sound effects under /sound/, played unless muted
public final class c {
    private static final Hashtable a = new Hashtable();
    private final Vector b = new Vector();

    public c() {
    }

    public c(String file) {
        a(file);
    }

    public final void a(String file) {
        MediaPlayer player = new MediaPlayer();
        javax.microedition.c.b.a(player, file, false);
        a.put(file, player);
        b.addElement(player);
    }

    public final void b() {
        if (b.size() > 0) {
            c((MediaPlayer) b.elementAt(0));
        }
    }

    public static void b(String file) {
        MediaPlayer player = (MediaPlayer) a.get(file);
        if (player != null) {
            c(player);
        }
    }

    private static void c(MediaPlayer player) {
        if (!javax.microedition.c.b.a()) {
            player.seekTo(0);
            player.start();
        }
    }
}
