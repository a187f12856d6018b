package javax.microedition.b.a.a;

// the game's side of the script engine: targets by letter, stage loads, commands
public interface ScriptHandler {
    ScriptTarget getTarget(char letter);

    void stageLoading();

    /**
     * This is called once per command; the command's arguments are read through
     * engine.getCommand().
     */
    void runCommand(ScriptEngine engine, int code);
}
