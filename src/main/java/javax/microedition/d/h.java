package javax.microedition.d;

import android.content.Context;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.midlet.MIDlet;

// writes a record to the activity's private files
public final class h {
    private final DataOutputStream a;

    public h(String name) throws IOException {
        a = new DataOutputStream(MIDlet.getInstance().openFileOutput(name, Context.MODE_PRIVATE));
    }

    public final void a(String value) throws IOException {
        a.writeUTF(value);
    }

    public final void a(boolean value) throws IOException {
        a.writeBoolean(value);
    }

    public final void a(int value) throws IOException {
        a.writeInt(value);
    }

    public final void a() throws IOException {
        a.close();
    }
}
