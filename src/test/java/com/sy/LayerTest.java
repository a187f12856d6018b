package com.sy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.MotionEvent;
import com.sy.text.ScrollingText;
import javax.microedition.a.d;
import javax.microedition.b.a_2;
import javax.microedition.b.f;
import javax.microedition.b.h;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.d.g;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Game.Runner.class)
public class LayerTest {
    @Test
    public void linesWrapAtTheSeparatorAndAtTheWidth() {
        assertArrayEquals(new String[] {"ab", "cd", "ef", ""}, h.a("ab|cdef|", 2, '|'));
    }

    @Test
    public void archiveReadsImagesTextAndNumberFonts() {
        d archive = d.a("/main.z1");
        assertEquals(200, archive.b("hp.png").d());
        assertEquals(10, d.a("data.z1").c("level.txt").length);
        f font = archive.f("hpNum.png");
        font.a(1);
        font.a(new l(new Canvas()), 0, 0, 123);
        assertEquals(33, font.b());
    }

    @Test
    public void recordsReadBackWhatWasWrittenAndNullWhenNone() throws Exception {
        Game.launch(false);
        javax.microedition.d.h writer = new javax.microedition.d.h("r");
        writer.a("x");
        writer.a(true);
        writer.a(5);
        writer.a();
        g reader = g.a("r");
        assertEquals("x", reader.e());
        assertTrue(reader.a());
        assertEquals(5, reader.b());
        assertNull(g.a("none"));
    }

    @Test
    public void startingATrackStopsTheOneThatPlayed() throws Exception {
        Game.launch(false);
        javax.microedition.c.b first = new javax.microedition.c.b("bg0.mp3", (byte) 0);
        javax.microedition.c.b second = new javax.microedition.c.b("bg1.mp3", (byte) 0);
        first.b();
        second.b();
        assertFalse(first.d());
        assertTrue(second.d());
    }

    @Test
    public void touchReachesTheSceneInGameScreenCoordinates() throws Exception {
        Game.launch(false);
        javax.microedition.b.i.b();
        n[] seen = new n[1];
        a_2.a(new p() {
            @Override
            public void a(n event) {
                seen[0] = event;
            }
        });
        a_2 view = Game.view;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 4f, 0));
        assertEquals(400, seen[0].a);
        assertEquals(120, seen[0].b);
    }

    @Test
    public void colourTagsColourTheirCharacters() {
        ScrollingText text = new ScrollingText();
        l graphics = new l(new Canvas());
        text.setText("<3ab>", 800);
        assertEquals("ab", text.lines[0]);
        text.drawLines(graphics, 0);
        assertEquals(0xFFFF00, graphics.b());
        text.setText("c", 800);
        text.drawLines(graphics, 0);
        assertEquals(0xFFFFFF, graphics.b());
    }
}
