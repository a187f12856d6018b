/*
 * Opens a named file in the app's private storage and reads values back through a DataInputStream.
 * Values must be read in the order and formats that RecordWriter wrote them, and callers must
 * close the reader.
 */
package javax.microedition.d;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import javax.microedition.midlet.MIDlet;

// reads a record from the activity's private files
public final class RecordReader {
    private final DataInputStream in;

    private RecordReader(File file) throws IOException {
        in = new DataInputStream(new FileInputStream(file));
    }

    // null when there is no record
    public static RecordReader open(String name) throws IOException {
        File file = MIDlet.getInstance().getFileStreamPath(name);
        // A missing file gives null rather than an exception, so callers must check the result
        // before reading.
        return file.exists() ? new RecordReader(file) : null;
    }

    public final String readString() throws IOException {
        return in.readUTF();
    }

    public final boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public final int readInt() throws IOException {
        return in.readInt();
    }

    public final void close() throws IOException {
        in.close();
    }
}
