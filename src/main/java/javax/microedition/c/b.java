package javax.microedition.c;

import android.media.MediaDataSource;
import android.media.MediaPlayer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// music over MediaPlayer, read from a resource under /sound/
public final class b {
    private static boolean a;
    // the track playing now
    private static b d;
    private final MediaPlayer b;
    private final boolean c;

    public b(String file, byte loop) {
        b = new MediaPlayer();
        c = loop != 0;
        a(b, file, c);
    }

    static void a(MediaPlayer player, String file, boolean looping) {
        final byte[] data = b(file);
        try {
            player.setDataSource(new MediaDataSource() {
                public int readAt(long position, byte[] buffer, int offset, int size) {
                    if (position >= data.length) {
                        return -1;
                    }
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
            player.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] b(String file) {
        String name = file.startsWith("/") ? file.substring(1) : file;
        try (InputStream in = b.class.getResourceAsStream("/sound/" + name)) {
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
    public static boolean a() {
        return a;
    }

    public static void a(boolean muted) {
        a = muted;
    }

    public final void b() {
        if (d != null && d != this) {
            d.c();
        }
        d = this;
        b.seekTo(0);
        b.start();
    }

    public final void c() {
        if (b.isPlaying()) {
            b.pause();
        }
    }

    public final boolean d() {
        return b.isPlaying();
    }

    public final void play(String file) {
        c();
        b.reset();
        a(b, file, c);
        b();
    }
}
