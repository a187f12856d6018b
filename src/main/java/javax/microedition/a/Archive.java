/*
 * Treats a folder of classpath resources as an archive. The name is given a leading slash, and
 * images, number fonts and text files are looked up under path + "/" + file. readLines reads a
 * whole file as UTF-8 into an array of lines.
 */
package javax.microedition.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import javax.microedition.b.Image;
import javax.microedition.b.NumberFont;

// an archive: a folder of classpath resources
public final class Archive {
    private final String path;

    public Archive(String name) {
        // Both "data.z1" and "/data.z1" become "/data.z1", so lookups always start at the
        // classpath root.
        path = name.startsWith("/") ? name : "/" + name;
    }

    public static Archive open(String name) {
        return new Archive(name);
    }

    public final Image getImage(String file) {
        return ImageLoader.load(path + "/" + file);
    }

    public final NumberFont getNumberFont(String file) {
        return new NumberFont(getImage(file));
    }

    // the lines of a text file
    public final String[] readLines(String file) {
        InputStream in = Archive.class.getResourceAsStream(path + "/" + file);
        if (in == null) {
            // A missing file throws with its full path instead of yielding an empty array.
            throw new IllegalArgumentException("no file " + path + "/" + file);
        }
        Vector lines = new Vector();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // readLine strips the line terminators; an empty file gives a zero-length array.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.addElement(line);
            }
        } catch (IOException e) {
            // Read errors are rethrown unchecked so callers need no throws clause;
            // try-with-resources closes the reader in either case.
            throw new IllegalStateException(e);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
