package javax.microedition.b;

// owner of the screen
public interface ScreenOwner {
}
