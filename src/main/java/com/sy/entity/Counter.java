/*
 * Counts frames at 60 ms each. For example, 2 seconds passes on tick 34, since 34 × 60 = 2040 is
 * at least 2000.
 */
package com.sy.entity;

/**
 * Counts frames; one frame lasts 60 ms.
 */
public final class Counter {
    public int ticks;

    public int get() {
        return ticks;
    }

    public void set(int value) {
        ticks = value;
    }

    public void update() {
        ++ticks;
    }

    public boolean hasElapsed(int seconds) {
        return ticks * 60 >= seconds * 1000;
    }
}
