package javax.microedition.b.a.a;

// the game's side of the script engine: targets by letter, stage loads, commands
public interface a {
    b a(char letter);

    void a();

    void a(g engine, int code);
}
