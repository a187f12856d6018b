/*
 * Parses level.txt into a static table, one row for each level. loadData must run before get. Row
 * i holds level i + 1.
 */
package com.sy.config;

import javax.microedition.a.Archive;

/**
 * One row of data.z1/level.txt, "maxHp,maxMp,nextExp,attack,defence": the player's stats at a level.
 */
public final class ConfigA {
    private static ConfigA[] rows;
    private int maxHp;
    private int maxMp;
    private int nextExp;
    private int attack;
    private int defence;

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("level.txt");
        rows = new ConfigA[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // Each line needs at least five integer columns. A missing or non-numeric column
            // throws while loading.
            String[] cols = lines[i].split(",");
            ConfigA row = rows[i] = new ConfigA();
            row.maxHp = Integer.parseInt(cols[0]);
            row.maxMp = Integer.parseInt(cols[1]);
            row.nextExp = Integer.parseInt(cols[2]);
            row.attack = Integer.parseInt(cols[3]);
            row.defence = Integer.parseInt(cols[4]);
        }
    }

    /** The row of a level, counted from 1. */
    public static ConfigA get(int level) {
        // Level 1 maps to rows[0]. Level 0, or a level past the last line of the file, throws
        // ArrayIndexOutOfBoundsException.
        return rows[level - 1];
    }

    public int getMaxHp() {
        return this.maxHp;
    }

    public int getMaxMp() {
        return this.maxMp;
    }

    public int getNextExp() {
        return this.nextExp;
    }

    public int getAttack() {
        return this.attack;
    }

    public int getDefence() {
        return this.defence;
    }
}
