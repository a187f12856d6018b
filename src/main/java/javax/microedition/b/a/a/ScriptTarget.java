package javax.microedition.b.a.a;

// something a script command can name with its "x:" prefix
public interface ScriptTarget {
}
