package com.sy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** The start command: runs the game a few seconds, drawing each frame, and prints the screens. */
@RunWith(Game.Runner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Game.launch(true);
        String shown = "";
        // Polls every 60 ms for 4 s; idling the main looper runs pending main-thread tasks.
        for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end; Thread.sleep(60)) {
            ShadowLooper.idleMainLooper();
            Game.draw();
            String screen = Game.top().getClass().getSimpleName();
            // Only a change of screen is printed.
            if (!screen.equals(shown)) {
                System.out.println("screen: " + screen);
                shown = screen;
            }
        }
    }
}
