/*
 * Checks the phone layer beneath the game: line wrapping, archive reads, number-font widths,
 * record storage, music switching, touch scaling from view pixels to game coordinates, and colour
 * tags in scrolling text. Tests that need an Android context call Game.launch(false) first; the
 * rest work on the classes alone.
 */
package com.sy;

import android.graphics.Canvas;
import android.view.MotionEvent;
import com.sy.text.ScrollingText;
import javax.microedition.b.Graphics;
import javax.microedition.b.NumberFont;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.SceneView;
import javax.microedition.b.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.microedition.a.Archive;
import javax.microedition.b.SceneStack;
import javax.microedition.c.Music;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(Game.Runner.class)
public class LayerTest {
    @Test
    public void linesWrapAtTheSeparatorAndAtTheWidth() {
        // Traced: "ab" ends at the first separator, "cdef" exceeds width 2 and splits into "cd"
        // and "ef", and the trailing separator leaves an empty last line.
        assertArrayEquals(new String[] {"ab", "cd", "ef", ""}, Screen.wrap("ab|cdef|", 2, '|'));
    }

    @Test
    public void archiveReadsImagesTextAndNumberFonts() {
        // Paths open with or without a leading slash.
        Archive archive = Archive.open("/main.z1");
        assertEquals(200, archive.getImage("hp.png").getWidth());
        assertEquals(10, Archive.open("data.z1").readLines("level.txt").length);
        NumberFont font = archive.getNumberFont("hpNum.png");
        font.setGap(1);
        font.draw(new Graphics(new Canvas()), 0, 0, 123);
        // Drawing 123 with a gap of 1 records the drawn width, 33, for the caller to read back
        // afterwards.
        assertEquals(33, font.getLastWidth());
    }

    @Test
    public void recordsReadBackWhatWasWrittenAndNullWhenNone() throws Exception {
        Game.launch(false);
        RecordWriter writer = new RecordWriter("r");
        writer.writeString("x");
        writer.writeBoolean(true);
        writer.writeInt(5);
        writer.close();
        // Values come back in the order they were written; a record never written opens as null.
        RecordReader reader = RecordReader.open("r");
        assertEquals("x", reader.readString());
        assertTrue(reader.readBoolean());
        assertEquals(5, reader.readInt());
        assertNull(RecordReader.open("none"));
    }

    @Test
    public void startingATrackStopsTheOneThatPlayed() throws Exception {
        Game.launch(false);
        Music first = new Music("bg0.mp3", (byte) 0);
        Music second = new Music("bg1.mp3", (byte) 0);
        first.play();
        second.play();
        assertFalse(first.isPlaying());
        assertTrue(second.isPlaying());
    }

    @Test
    public void touchReachesTheSceneInGameScreenCoordinates() throws Exception {
        Game.launch(false);
        SceneStack.clear();
        Point[] seen = new Point[1];
        SceneView.setMainScene(new Scene() {
            @Override
            public void pointerPressed(Point event) {
                seen[0] = event;
            }
        });
        SceneView view = Game.view;
        // The view's middle column and quarter height arrive as (400, 120), so the scene sees an
        // 800 by 480 space whatever the view's pixel size.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 4f, 0));
        assertEquals(400, seen[0].x);
        assertEquals(120, seen[0].y);
    }

    @Test
    public void colourTagsColourTheirCharacters() {
        ScrollingText text = new ScrollingText();
        Graphics graphics = new Graphics(new Canvas());
        // The tag is stripped from the stored line, leaving "ab", and drawing leaves the colour
        // the tag chose.
        text.setText("<3ab>", 800);
        assertEquals("ab", text.lines[0]);
        text.drawLines(graphics, 0);
        assertEquals(0xFFFF00, graphics.getColor());
        text.setText("c", 800);
        // A new text without tags draws in 0xFFFFFF, so a colour does not carry over from the
        // previous text.
        text.drawLines(graphics, 0);
        assertEquals(0xFFFFFF, graphics.getColor());
    }
}
