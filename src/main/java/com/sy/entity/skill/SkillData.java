package com.sy.entity.skill;

import java.util.Vector;

import javax.microedition.a.Archive;

/**
 * The skills' "cost,damage,range" rows of skill.txt, which also holds the skill bar layout
 * (its "frame " lines are skipped).
 */
public final class SkillData {
    private static Vector<int[]> rows;

    /**
     * Row order gives the skill index, so the first non-frame line is skill 0. Each such line
     * needs three integer columns, or loading throws.
     */
    public static void loadData(Archive archive) {
        rows = new Vector<int[]>();
        for (String line : archive.readLines("skill.txt")) {
            if (!line.startsWith("frame ")) {
                String[] cols = line.split(",");
                rows.addElement(new int[] {Integer.parseInt(cols[0]), Integer.parseInt(cols[1]), Integer.parseInt(cols[2])});
            }
        }
    }

    /**
     * A skill past the loaded rows throws.
     */
    public static int getCost(int skill) {
        return rows.elementAt(skill)[0];
    }

    public static int getDamage(int skill) {
        return rows.elementAt(skill)[1];
    }

    public static int getRange(int skill) {
        return rows.elementAt(skill)[2];
    }
}
