/*
 * Holds the game-screen size, margins, line height and the shared font as static values, with text
 * wrapping based on that font's measured widths and a shared random helper.
 */
package javax.microedition.b;

import java.util.Random;
import java.util.Vector;

// base of every scene: screen size, text font and text helpers
public class Screen {
    public static int screenWidth = 800;
    public static int screenHeight = 480;
    public static Font font = new Font();
    public static int lineHeight = 24;
    public static int margin = 10;
    private static final Random randomGenerator = new Random();

    // splits at sep, then wraps each piece to width
    public static String[] wrap(String s, int width, char sep) {
        Vector lines = new Vector();
        int start = 0;
        while (true) {
            int end = s.indexOf(sep, start);
            // Consecutive separators give an empty piece and so an empty line; a trailing
            // separator adds a final empty line.
            String piece = end < 0 ? s.substring(start) : s.substring(start, end);
            int from = 0;
            for (int i = 1; i <= piece.length(); i++) {
                // Breaks just before the character that made the line too wide; the i - from > 1
                // test keeps at least one character per line, so a glyph wider than width still
                // gets its own line.
                if (i - from > 1 && font.stringWidth(piece.substring(from, i)) > width) {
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

    public static String[] wrap(String s, int width) {
        return wrap(s, width, '\n');
    }

    public static int random(int min, int max) {
        // The result lies in min to max - 1, and max must exceed min or nextInt throws.
        return min + randomGenerator.nextInt(max - min);
    }
}
