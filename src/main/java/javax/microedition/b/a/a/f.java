package javax.microedition.b.a.a;

import javax.microedition.b.Point;

// one script line "[x:]code arg arg ...": its code, target letter and arguments
public final class f {
    final int a;
    final char d;
    private final String[] e;
    private final g h;

    f(g engine, String line) {
        h = engine;
        String[] words = line.split(" ");
        String head = words[0];
        if (head.indexOf(':') == 1) {
            d = head.charAt(0);
            head = head.substring(2);
        } else {
            d = 0;
        }
        a = Integer.parseInt(head);
        e = new String[words.length - 1];
        System.arraycopy(words, 1, e, 0, e.length);
    }

    public final int b(int i, int def) {
        return d(c(i), def);
    }

    public final String c(int i) {
        return i < e.length ? e[i] : "";
    }

    public final int c() {
        return e.length;
    }

    public final String[] f(int i) {
        return c(i).split(",");
    }

    public final Point a(int i) {
        int[] xy = a(i, 2);
        return new Point(xy[0], xy[1]);
    }

    public final int[] a(int i, int k) {
        String[] list = f(i);
        int[] values = new int[k];
        for (int j = 0; j < k && j < list.length; j++) {
            values[j] = d(list[j], 0);
        }
        return values;
    }

    public final boolean g(int i) {
        return b(i, 0) != 0;
    }

    public final g f() {
        return h;
    }

    private static int d(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return def;
        }
    }
}
