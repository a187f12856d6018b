package javax.microedition.b.a.a;

import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.a.d;

// the script engine: runs the commands of script files, one a tick, through the handler
public final class g {
    private static g i;
    public int b;
    private final a j;
    private Vector c = new Vector();
    private int p;
    private String[] k = {};
    private f u;
    private boolean s;
    private boolean t;
    private final Hashtable v = new Hashtable();
    private int w;
    private int x;

    // the archive is the game's data; each script names its own archive
    public g(d archive, a handler) {
        j = handler;
        i = this;
    }

    public final void a(int width, int height) {
        w = width;
        x = height;
    }

    // now: run every line at once; else it becomes the running script
    public final void a(String path, d archive, boolean now) {
        Vector commands = new Vector();
        for (String line : c(archive, path)) {
            if (line.length() > 0) {
                commands.addElement(new f(this, line));
            }
        }
        if (now) {
            for (int n = 0; n < commands.size(); n++) {
                u = (f) commands.elementAt(n);
                j.a(this, u.a);
            }
        } else {
            c = commands;
            p = 0;
        }
    }

    // loads a stage: the lines are read one a tick, then the script waits for d()
    public static void a(String script, String archive) {
        i.j.a();
        i.e();
        i.k = i.c(d.a(archive), script);
        i.b = 0;
        i.c = new Vector();
        i.p = 0;
    }

    private String[] c(d archive, String path) {
        return archive.c(path.startsWith("/") ? path.substring(1) : path);
    }

    public final void a(String name, int value) {
        v.put(name, Integer.valueOf(value));
    }

    public final int a(String name) {
        Integer value = (Integer) v.get(name);
        return value == null ? 0 : value.intValue();
    }

    public final void l() {
        t = true;
    }

    public final void a() {
        if (!t) {
            return;
        }
        if (b < k.length) {
            String line = k[b++];
            if (line.length() > 0) {
                c.addElement(new f(this, line));
            }
        } else if (!s && p < c.size()) {
            u = (f) c.elementAt(p++);
            j.a(this, u.a);
        }
    }

    public final int m() {
        return k.length;
    }

    public final void e() {
        s = true;
    }

    public final void d() {
        s = false;
    }

    public final boolean h() {
        return s || p >= c.size();
    }

    public final f b() {
        return u;
    }

    public final b n() {
        return u.d == 0 ? null : j.a(u.d);
    }

    public final boolean o() {
        return n() != null;
    }

    public final void a(int count) {
        p += count;
    }
}
