package com.sy.screen;

import javax.microedition.a.Archive;

/**
 * data.z1/hp.txt: a monster's hp in each wave, one comma row a stage; and the stage and wave now.
 */
public final class GameData {
    public static int stage;
    public static int wave;
    private static String[][] hp;

    /**
     * The line index is the stage index; cells are parsed only when read.
     */
    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("hp.txt");
        hp = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            hp[i] = lines[i].split(",");
        }
    }

    public static void init() {
        stage = 0;
        wave = 0;
    }

    /** Waves past the row's end keep its last hp. */
    public static int getHp(int stage, int wave) {
        // For example, row "10,20,30" at wave 5 gives 30. A stage past the last line throws.
        String[] row = hp[stage];
        return Integer.parseInt(row[Math.min(wave, row.length - 1)]);
    }
}
