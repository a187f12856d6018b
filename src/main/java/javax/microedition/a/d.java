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
public final class d {
    private final String a;

    public d(String name) {
        a = name.startsWith("/") ? name : "/" + name;
    }

    public static d a(String name) {
        return new d(name);
    }

    public final Image b(String file) {
        return f.b(a + "/" + file);
    }

    public final NumberFont NumberFont(String file) {
        return new NumberFont(b(file));
    }

    // the lines of a text file
    public final String[] c(String file) {
        InputStream in = d.class.getResourceAsStream(a + "/" + file);
        if (in == null) {
            throw new IllegalArgumentException("no file " + a + "/" + file);
        }
        Vector lines = new Vector();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.addElement(line);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
