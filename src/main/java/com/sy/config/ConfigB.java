package com.sy.config;

import javax.microedition.a.Archive;

/**
 * data.z1/cost.txt: a skill's base upgrade cost, one line a skill.
 */
public final class ConfigB {
    private static String[] costs;

    public static void loadData(Archive archive) {
        costs = archive.readLines("cost.txt");
    }

    public static int getBaseCost(int skill) {
        // Skills count from 0 as the line index; the line must be a plain integer.
        return Integer.parseInt(costs[skill]);
    }
}
