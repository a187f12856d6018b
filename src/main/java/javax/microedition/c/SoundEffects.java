/*
 * Holds MediaPlayers prepared through Music.prepare. Each instance keeps its own list, and every
 * added file is also registered in a static table so that play(String) can find it from anywhere.
 */
package javax.microedition.c;

import android.media.MediaPlayer;
import java.util.Hashtable;
import java.util.Vector;

// sound effects under /sound/, played unless muted
public final class SoundEffects {
    private static final Hashtable loaded = new Hashtable();
    private final Vector players = new Vector();

    public SoundEffects() {
    }

    public SoundEffects(String file) {
        add(file);
    }

    public final void add(String file) {
        MediaPlayer player = new MediaPlayer();
        Music.prepare(player, file, false);
        // Adding the same file again replaces its table entry with the newer player.
        loaded.put(file, player);
        players.addElement(player);
    }

    public final void play() {
        if (players.size() > 0) {
            // Only the first added effect plays; later ones are reachable through play(String).
            start((MediaPlayer) players.elementAt(0));
        }
    }

    public static void play(String file) {
        MediaPlayer player = (MediaPlayer) loaded.get(file);
        if (player != null) {
            start(player);
        }
    }

    private static void start(MediaPlayer player) {
        if (!Music.isMuted()) {
            player.seekTo(0);
            player.start();
        }
    }
}
