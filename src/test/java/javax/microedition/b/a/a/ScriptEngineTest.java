package javax.microedition.b.a.a;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

import javax.microedition.a.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

// rule tests of the script engine, on the script t.z1/t.s
public class ScriptEngineTest {
    private final List<Integer> codes = new ArrayList<>();
    private final List<f> args = new ArrayList<>();
    private final List<b> targets = new ArrayList<>();
    private final b hero = new b() { };
    private int loads;
    private final d archive = d.a("t.z1");
    private g engine;

    @Before
    public void setUp() {
        engine = new g(archive, new a() {
            public b a(char letter) { return letter == 'h' ? hero : null; }
            public void a() { loads++; }
            public void a(g context, int code) {
                codes.add(code);
                args.add(context.b());
                targets.add(context.n());
            }
        });
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            engine.a();
        }
    }

    @Test
    public void runsOneCommandATickWithParsedArgs() {
        engine.a("/t.s", archive, false);
        tick(3);
        assertTrue("nothing runs before l()", codes.isEmpty());
        engine.l();
        tick(3);
        assertEquals(List.of(1, 2, -3), codes);
        f first = args.get(0);
        assertEquals(5, first.c());
        assertEquals(7, first.b(0, 0));
        assertEquals(-1, first.b(1, -1));
        assertEquals(-1, first.b(9, -1));
        assertEquals("abc", first.c(1));
        assertEquals("", first.c(9));
        assertArrayEquals(new String[] {"4", "5", "6"}, first.f(2));
        assertArrayEquals(new int[] {4, 5, 6, 0}, first.a(2, 4));
        assertEquals(10, first.a(3).x);
        assertEquals(20, first.a(3).y);
        assertTrue(first.g(4));
        assertFalse(first.g(9));
        assertSame(engine, first.f());
        assertNull(targets.get(0));
        assertSame(hero, targets.get(1));
        tick(4);
        assertEquals(List.of(1, 2, -3, 4, 5, 6), codes);
        assertTrue("out of lines", engine.h());
    }

    @Test
    public void pauseStopsAndResumeContinuesSkipSkipsLines() {
        engine.l();
        engine.a("/t.s", archive, false);
        tick(1);
        engine.e();
        tick(3);
        assertEquals(List.of(1), codes);
        assertTrue(engine.h());
        engine.d();
        assertFalse(engine.h());
        tick(1);
        engine.a(2);
        tick(1);
        assertEquals(List.of(1, 2, 5), codes);
    }

    @Test
    public void nowRunsEveryLineAtOnce() {
        engine.a("t.s", archive, true);
        assertEquals(List.of(1, 2, -3, 4, 5, 6), codes);
    }

    @Test
    public void stageLoadCountsLinesBeforeRunning() {
        engine.l();
        g.a("/t.s", "/t.z1");
        assertEquals(1, loads);
        assertEquals(7, engine.m());
        assertEquals(0, engine.b);
        tick(7);
        assertEquals(7, engine.b);
        tick(2);
        assertTrue("waits for d()", codes.isEmpty() && engine.h());
        engine.d();
        tick(1);
        assertEquals(List.of(1), codes);
    }

    @Test
    public void variablesDefaultToZero() {
        assertEquals(0, engine.a("jd"));
        engine.a("jd", 30);
        assertEquals(30, engine.a("jd"));
    }
}
