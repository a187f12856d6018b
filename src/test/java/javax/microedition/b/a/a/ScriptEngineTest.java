/*
 * Checks ScriptEngine on its own, without Robolectric: one command per tick after start(),
 * argument parsing, pause, resume and skip, running at once, stage loading that counts lines
 * first, and variables. The handler built in setUp records each command code with its parsed
 * arguments and target, maps only the letter 'h' to a target, and counts stage loads.
 */
package javax.microedition.b.a.a;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

import javax.microedition.a.Archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

// rule tests of the script engine, on the script t.z1/t.s
public class ScriptEngineTest {
    private final List<Integer> codes = new ArrayList<>();
    private final List<ScriptCommand> args = new ArrayList<>();
    private final List<ScriptTarget> targets = new ArrayList<>();
    private final ScriptTarget hero = new ScriptTarget() { };
    private int loads;
    private final Archive archive = Archive.open("t.z1");
    private ScriptEngine engine;

    @Before
    public void setUp() {
        engine = new ScriptEngine(archive, new ScriptHandler() {
            // Every letter but 'h' yields null, which the targets list then records for that
            // command.
            public ScriptTarget getTarget(char letter) { return letter == 'h' ? hero : null; }
            public void stageLoading() { loads++; }
            public void runCommand(ScriptEngine context, int code) {
                codes.add(code);
                args.add(context.getCommand());
                targets.add(context.getTarget());
            }
        });
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            engine.tick();
        }
    }

    @Test
    public void runsOneCommandATickWithParsedArgs() {
        engine.load("/t.s", archive, false);
        tick(3);
        assertTrue("nothing runs before l()", codes.isEmpty());
        engine.start();
        tick(3);
        // Codes come back in file order, one per tick, negative ones such as -3 included.
        assertEquals(List.of(1, 2, -3), codes);
        ScriptCommand first = args.get(0);
        assertEquals(5, first.size());
        assertEquals(7, first.getInt(0, 0));
        // Field 1 holds "abc", so reading it as an int gives the default, as does field 9, past
        // the five fields.
        assertEquals(-1, first.getInt(1, -1));
        assertEquals(-1, first.getInt(9, -1));
        assertEquals("abc", first.getString(1));
        assertEquals("", first.getString(9));
        assertArrayEquals(new String[] {"4", "5", "6"}, first.getList(2));
        // The list 4, 5, 6 is padded with 0 up to the asked length of 4.
        assertArrayEquals(new int[] {4, 5, 6, 0}, first.getInts(2, 4));
        assertEquals(10, first.getPoint(3).x);
        assertEquals(20, first.getPoint(3).y);
        assertTrue(first.getBoolean(4));
        assertFalse(first.getBoolean(9));
        assertSame(engine, first.getEngine());
        assertNull(targets.get(0));
        assertSame(hero, targets.get(1));
        // Four more ticks run the last three commands and leave the engine out of lines.
        tick(4);
        assertEquals(List.of(1, 2, -3, 4, 5, 6), codes);
        assertTrue("out of lines", engine.isIdle());
    }

    @Test
    public void pauseStopsAndResumeContinuesSkipSkipsLines() {
        // start() before load() works as well as after it.
        engine.start();
        engine.load("/t.s", archive, false);
        tick(1);
        engine.pause();
        tick(3);
        assertEquals(List.of(1), codes);
        assertTrue(engine.isIdle());
        engine.resume();
        assertFalse(engine.isIdle());
        tick(1);
        // After 1 and 2, skip(2) passes over -3 and 4, so the next tick runs 5.
        engine.skip(2);
        tick(1);
        assertEquals(List.of(1, 2, 5), codes);
    }

    @Test
    public void nowRunsEveryLineAtOnce() {
        engine.load("t.s", archive, true);
        // With true every command runs inside load itself, with no start() or tick, and a path
        // without a leading slash opens too.
        assertEquals(List.of(1, 2, -3, 4, 5, 6), codes);
    }

    @Test
    public void stageLoadCountsLinesBeforeRunning() {
        engine.start();
        // loadStage is static yet fills this engine's line count and calls stageLoading once.
        ScriptEngine.loadStage("/t.s", "/t.z1");
        assertEquals(1, loads);
        assertEquals(7, engine.getLineCount());
        assertEquals(0, engine.linesRead);
        // Counting reads one line per tick: 7 lines take 7 ticks, and no command runs meanwhile.
        tick(7);
        assertEquals(7, engine.linesRead);
        tick(2);
        assertTrue("waits for d()", codes.isEmpty() && engine.isIdle());
        engine.resume();
        tick(1);
        assertEquals(List.of(1), codes);
    }

    @Test
    public void variablesDefaultToZero() {
        // An unset variable reads 0.
        assertEquals(0, engine.getVariable("jd"));
        engine.setVariable("jd", 30);
        assertEquals(30, engine.getVariable("jd"));
    }
}
