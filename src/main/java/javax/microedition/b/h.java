package javax.microedition.b;

import java.util.Random;
import java.util.Vector;

// base of every scene: screen size, text font and text helpers
public class h {
    public static int bs = 800;
    public static int bt = 480;
    public static k bu = new k();
    public static int bv = 24;
    public static int bw = 10;
    private static final Random a = new Random();

    // splits at sep, then wraps each piece to width
    public static String[] a(String s, int width, char sep) {
        Vector lines = new Vector();
        int start = 0;
        while (true) {
            int end = s.indexOf(sep, start);
            String piece = end < 0 ? s.substring(start) : s.substring(start, end);
            int from = 0;
            for (int i = 1; i <= piece.length(); i++) {
                if (i - from > 1 && bu.a(piece.substring(from, i)) > width) {
                    lines.addElement(piece.substring(from, i - 1));
                    from = i - 1;
                }
            }
            lines.addElement(piece.substring(from));
            if (end < 0) {
                break;
            }
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static String[] b(String s, int width) {
        return a(s, width, '\n');
    }

    public static int h(int min, int max) {
        return min + a.nextInt(max - min);
    }
}
