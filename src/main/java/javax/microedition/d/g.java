package javax.microedition.d;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import javax.microedition.midlet.MIDlet;

// reads a record from the activity's private files
public final class g {
    private final DataInputStream a;

    private g(File file) throws IOException {
        a = new DataInputStream(new FileInputStream(file));
    }

    // null when there is no record
    public static g a(String name) throws IOException {
        File file = MIDlet.getInstance().getFileStreamPath(name);
        return file.exists() ? new g(file) : null;
    }

    public final String e() throws IOException {
        return a.readUTF();
    }

    public final boolean a() throws IOException {
        return a.readBoolean();
    }

    public final int b() throws IOException {
        return a.readInt();
    }

    public final void f() throws IOException {
        a.close();
    }
}
