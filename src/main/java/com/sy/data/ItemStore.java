/*
 * Keeps the achievement rows as raw strings and parses their number columns again on each check,
 * so the test always uses the live level, gold and "jd" variable. The claimed flags are static.
 * The constructor sizes them from rows, so the order is loadData, then the constructor, then load
 * or save. unclaimedCount is worked out again after load, on every draw and after open.
 */
package com.sy.data;

import com.sy.main.game.GameMain;
import com.sy.screen.MainMenuScreen;

import java.io.IOException;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;

/**
 * Achievements of data.z1/achieve.txt, "name,kind,target,reward": reached when the player's level
 * (kind 0), the progress "jd" (1) or the gold (2) is at least the target; claiming pays the reward.
 */
public final class ItemStore {
    /** Reached and not claimed. */
    public static int unclaimedCount;
    private static String[][] rows;
    private static boolean[] claimed;

    /** A new game: nothing claimed. */
    public ItemStore() {
        // The save holds one boolean for each row of achieve.txt, so changing the file's row count
        // changes the save layout.
        claimed = new boolean[rows.length];
        unclaimedCount = 0;
    }

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("achieve.txt");
        rows = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            rows[i] = lines[i].split(",");
        }
    }

    public static void load(RecordReader reader) throws IOException {
        for (int i = 0; i < claimed.length; i++) {
            claimed[i] = reader.readBoolean();
        }
        count();
    }

    public static void save(RecordWriter writer) throws IOException {
        for (boolean done : claimed) {
            writer.writeBoolean(done);
        }
    }

    private static boolean isReached(int i) {
        int kind = Integer.parseInt(rows[i][1]);
        // Any kind other than 0 or 1 is tested against gold.
        int value = kind == 0 ? GameMain.player.level : kind == 1 ? GameMain.gameEngine.getVariable("jd") : GameMain.player.getMoney();
        // For example, a row with kind 2, target 500 and reward 100 is reached once the player
        // holds 600 gold.
        return value >= Integer.parseInt(rows[i][2]);
    }

    private static void count() {
        unclaimedCount = 0;
        for (int i = 0; i < rows.length; i++) {
            if (!claimed[i] && isReached(i)) {
                unclaimedCount++;
            }
        }
    }

    public void draw(Graphics g, MainMenuScreen menu) {
        count();
        g.setColor(0xFFFFFF);
        for (int i = 0; i < rows.length; i++) {
            // Rows are 70 pixels apart from y 90, so row 2 sits at y 230.
            int y = 90 + i * 70;
            boolean reached = isReached(i);
            g.drawImage(reached ? menu.achieveIcon : menu.achieveLocked, 40, y);
            g.drawString(rows[i][0], 120, y + 20, 0);
            // The claimed mark takes priority. A reached row that is not yet claimed shows the get
            // icon.
            g.drawImage(claimed[i] ? menu.achieveDone : reached ? menu.getIcon : menu.noGetIcon, 480, y);
        }
    }

    /** Claims every reached achievement. */
    public void open() {
        for (int i = 0; i < rows.length; i++) {
            if (!claimed[i] && isReached(i)) {
                claimed[i] = true;
                // Gold paid here can reach gold-kind rows further down, which this same pass then
                // claims. Earlier rows stay unclaimed, and the recount shows them.
                GameMain.player.addMoney(Integer.parseInt(rows[i][3]));
                GameMain.moneySound.play();
            }
        }
        count();
    }
}
