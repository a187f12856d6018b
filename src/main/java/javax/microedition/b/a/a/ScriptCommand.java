/*
 * Splits a line on single spaces into a numeric code, an optional one-letter target and string
 * arguments. Its typed getters fall back to a default or to zero, rather than throwing, when an
 * argument is missing or is not a number.
 */
package javax.microedition.b.a.a;

import javax.microedition.b.Point;

// one script line "[x:]code arg arg ...": its code, target letter and arguments
public final class ScriptCommand {
    final int code;
    final char target;
    private final String[] args;
    private final ScriptEngine engine;

    ScriptCommand(ScriptEngine engine, String line) {
        this.engine = engine;
        String[] words = line.split(" ");
        String head = words[0];
        // Only a colon in the second position marks a target: "b:12 5" has target 'b' and code 12,
        // while "12 5" leaves the target 0.
        if (head.indexOf(':') == 1) {
            target = head.charAt(0);
            head = head.substring(2);
        } else {
            target = 0;
        }
        // A head that is not an integer makes parseInt throw here, so a malformed line fails when
        // it is constructed.
        code = Integer.parseInt(head);
        args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
    }

    public final int getInt(int i, int def) {
        return parseInt(getString(i), def);
    }

    public final String getString(int i) {
        return i < args.length ? args[i] : "";
    }

    public final int size() {
        return args.length;
    }

    public final String[] getList(int i) {
        return getString(i).split(",");
    }

    public final Point getPoint(int i) {
        int[] xy = getInts(i, 2);
        return new Point(xy[0], xy[1]);
    }

    public final int[] getInts(int i, int k) {
        String[] list = getList(i);
        int[] values = new int[k];
        // Missing list items stay 0: "7" read with k 2 gives {7, 0}, so getPoint always has two
        // values.
        for (int j = 0; j < k && j < list.length; j++) {
            values[j] = parseInt(list[j], 0);
        }
        return values;
    }

    public final boolean getBoolean(int i) {
        return getInt(i, 0) != 0;
    }

    public final ScriptEngine getEngine() {
        return engine;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return def;
        }
    }
}
