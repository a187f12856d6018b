/*
 * Feeds parsed commands one per tick to the ScriptHandler. The handler reads the running command
 * through getCommand and getTarget, and can pause, skip or load more scripts. A stage script is
 * read one line per tick before its commands run, and tick does nothing until start is called. The
 * most recently built engine is kept statically so that loadStage can reach it.
 */
package javax.microedition.b.a.a;

import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.a.Archive;

// the script engine: runs the commands of script files, one a tick, through the handler
public final class ScriptEngine {
    private static ScriptEngine instance;
    /**
     * Public progress counter; compared with getLineCount, it shows how much of a stage script has
     * been read.
     */
    public int linesRead;
    private final ScriptHandler handler;
    private Vector commands = new Vector();
    private int next;
    private String[] lines = {};
    private ScriptCommand current;
    private boolean paused;
    private boolean started;
    private final Hashtable variables = new Hashtable();
    private int width;
    private int height;

    // the archive is the game's data; each script names its own archive
    public ScriptEngine(Archive archive, ScriptHandler handler) {
        this.handler = handler;
        instance = this;
    }

    public final void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // now: run every line at once; else it becomes the running script
    public final void load(String path, Archive archive, boolean now) {
        Vector commands = new Vector();
        for (String line : readLines(archive, path)) {
            if (line.length() > 0) {
                commands.addElement(new ScriptCommand(this, line));
            }
        }
        if (now) {
            for (int n = 0; n < commands.size(); n++) {
                // current is set before each call so the handler can read this command's arguments
                // through getCommand.
                current = (ScriptCommand) commands.elementAt(n);
                handler.runCommand(this, current.code);
            }
        } else {
            // Replacing the list leaves lines and linesRead alone, so tick still appends any
            // unread stage lines into this new list.
            this.commands = commands;
            next = 0;
        }
    }

    // loads a stage: the lines are read one a tick, then the script waits for resume()
    public static void loadStage(String script, String archive) {
        instance.handler.stageLoading();
        instance.pause();
        instance.lines = instance.readLines(Archive.open(archive), script);
        instance.linesRead = 0;
        instance.commands = new Vector();
        instance.next = 0;
    }

    private String[] readLines(Archive archive, String path) {
        return archive.readLines(path.startsWith("/") ? path.substring(1) : path);
    }

    public final void setVariable(String name, int value) {
        variables.put(name, Integer.valueOf(value));
    }

    public final int getVariable(String name) {
        Integer value = (Integer) variables.get(name);
        return value == null ? 0 : value.intValue();
    }

    public final void start() {
        started = true;
    }

    public final void tick() {
        if (!started) {
            return;
        }
        // Reading takes priority: while stage lines remain, each tick reads one line and runs no
        // command, so a 50-line stage needs 50 ticks before anything runs.
        if (linesRead < lines.length) {
            String line = lines[linesRead++];
            if (line.length() > 0) {
                commands.addElement(new ScriptCommand(this, line));
            }
        } else if (!paused && next < commands.size()) {
            current = (ScriptCommand) commands.elementAt(next++);
            handler.runCommand(this, current.code);
        }
    }

    public final int getLineCount() {
        return lines.length;
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
    }

    public final boolean isIdle() {
        // Also true while lines are still being read, as long as every listed command has run.
        return paused || next >= commands.size();
    }

    public final ScriptCommand getCommand() {
        return current;
    }

    public final ScriptTarget getTarget() {
        // A command without a prefix has no target; otherwise the handler maps the letter, and
        // hasTarget is false when it returns null.
        return current.target == 0 ? null : handler.getTarget(current.target);
    }

    public final boolean hasTarget() {
        return getTarget() != null;
    }

    public final void skip(int count) {
        // next already points past the running command, so skip(-1) from a handler runs that
        // command again on the next tick.
        next += count;
    }
}
