package com.sy.data;

import com.sy.main.game.GameMain;

import javax.microedition.a.Archive;
import javax.microedition.b.Image;
import javax.microedition.b.NumberFont;
import javax.microedition.b.Screen;

/**
 * An equipment item of data.z1/equip.txt, "name,icon,price,rate,maxLevel,owner,text", upgraded in
 * UpgradeScreen; its level is kept by Inventory. The font draws hit numbers.
 */
public final class HurtEffect {
    public static NumberFont font;
    static HurtEffect[] items;
    private int index;
    private String name;
    private int icon;
    private int price;
    private int rate;
    private int maxLevel;
    private String owner;
    private String text;

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("equip.txt");
        items = new HurtEffect[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String[] cols = lines[i].split(",");
            HurtEffect item = items[i] = new HurtEffect();
            // The row index is also the item's slot in Inventory.levels.
            item.index = i;
            item.name = cols[0];
            item.icon = Integer.parseInt(cols[1]);
            item.price = Integer.parseInt(cols[2]);
            item.rate = Integer.parseInt(cols[3]);
            item.maxLevel = Integer.parseInt(cols[4]);
            item.owner = cols[5];
            item.text = cols[6];
        }
    }

    public String getDescription() {
        // Inventory.levels must be set, by initialize or load, before this is read.
        return this.name + " Lv" + Inventory.levels[this.index] + "\n" + this.text;
    }

    public Image getIcon() {
        return GameMain.iconImages[this.icon];
    }

    public int getPrice() {
        // The price grows with the level; a base of 50 at level 2 costs 150.
        return this.price * (Inventory.levels[this.index] + 1);
    }

    /**
     * Tries an upgrade: 4 at the top level, 2 when the level has reached the player's, 3 when
     * another hero owns it, else 0 (one level up) or 1 (failed) by the success rate in percent.
     */
    public int getResultCode() {
        // The checks run in this order, and only code 0 changes the level.
        int level = Inventory.levels[this.index];
        if (level >= this.maxLevel) {
            return 4;
        }
        if (level >= GameMain.player.level) {
            return 2;
        }
        if (!this.owner.equals(GameMain.player.getPlayerName())) {
            return 3;
        }
        // A roll below rate succeeds; rate 70 fails on rolls of 70 and up.
        if (Screen.random(0, 100) >= this.rate) {
            return 1;
        }
        Inventory.levels[this.index]++;
        return 0;
    }
}
