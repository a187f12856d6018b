/*
 * Writes typed values into a named file in the app's private storage, for RecordReader to read
 * back in the same order.
 */
package javax.microedition.d;

import android.content.Context;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.midlet.MIDlet;

// writes a record to the activity's private files
public final class RecordWriter {
    private final DataOutputStream out;

    public RecordWriter(String name) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name, so each writer starts a fresh
        // record.
        out = new DataOutputStream(MIDlet.getInstance().openFileOutput(name, Context.MODE_PRIVATE));
    }

    public final void writeString(String value) throws IOException {
        out.writeUTF(value);
    }

    public final void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    public final void writeInt(int value) throws IOException {
        out.writeInt(value);
    }

    public final void close() throws IOException {
        out.close();
    }
}
