/*
 * Plays one track at a time. Each Music reads its whole sound resource into memory and feeds it to
 * its own MediaPlayer through a MediaDataSource, and playing one stops the track that played
 * before. The static prepare routine is shared with SoundEffects, which also reads the mute flag
 * kept here.
 */
package javax.microedition.c;

import android.media.MediaDataSource;
import android.media.MediaPlayer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// music over MediaPlayer, read from a resource under /sound/
public final class Music {
    private static boolean muted;
    // the track playing now
    private static Music playing;
    private final MediaPlayer player;
    private final boolean looping;

    public Music(String file, byte loop) {
        player = new MediaPlayer();
        looping = loop != 0;
        prepare(player, file, looping);
    }

    static void prepare(MediaPlayer player, String file, boolean looping) {
        final byte[] data = readSound(file);
        try {
            player.setDataSource(new MediaDataSource() {
                public int readAt(long position, byte[] buffer, int offset, int size) {
                    // Returning -1 signals end of stream to MediaPlayer once the position reaches
                    // the data length.
                    if (position >= data.length) {
                        return -1;
                    }
                    // Copies only what remains: with 10000 bytes and a 4096-byte read at position
                    // 8192, 1808 bytes are copied.
                    int n = (int) Math.min(size, data.length - position);
                    System.arraycopy(data, (int) position, buffer, offset, n);
                    return n;
                }

                public long getSize() {
                    return data.length;
                }

                public void close() {
                }
            });
            player.setLooping(looping);
            // prepare blocks until the player is ready, and an IOException is rethrown unchecked.
            player.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readSound(String file) {
        // Names with or without a leading slash both resolve under /sound/.
        String name = file.startsWith("/") ? file.substring(1) : file;
        try (InputStream in = Music.class.getResourceAsStream("/sound/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("no sound " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // muted?
    public static boolean isMuted() {
        return muted;
    }

    public static void setMuted(boolean muted) {
        Music.muted = muted;
    }

    public final void play() {
        if (playing != null && playing != this) {
            playing.stop();
        }
        playing = this;
        // Always restarts from the beginning, even when this track is already playing.
        player.seekTo(0);
        player.start();
    }

    public final void stop() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public final boolean isPlaying() {
        return player.isPlaying();
    }

    public final void play(String file) {
        stop();
        // reset returns the player to its idle state so that a new data source can be set on it.
        player.reset();
        prepare(player, file, looping);
        play();
    }
}
