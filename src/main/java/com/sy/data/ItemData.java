package com.sy.data;

import com.sy.entity.Player;
import com.sy.main.game.GameMain;

import javax.microedition.a.Archive;

/**
 * An item of data.z1/item.txt, "id,name,icon,stat,value"; using one adds its value to a stat of
 * the player. Stat codes: 0 hp, 1 mp (both up to the level's maximum), 2 exp (levels up), 3 gold,
 * 4 primaryStat (attack), 5 secondaryStat (defence).
 */
public final class ItemData {
    static ItemData[] items;
    String name;
    int icon;
    private int stat;
    private int value;

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("item.txt");
        items = new ItemData[lines.length];
        for (String line : lines) {
            String[] cols = line.split(",");
            // Items are placed by their id column, not by line order. The ids must fill 0 to lines
            // - 1, or the gaps stay null.
            ItemData item = items[Integer.parseInt(cols[0])] = new ItemData();
            item.name = cols[1];
            item.icon = Integer.parseInt(cols[2]);
            item.stat = Integer.parseInt(cols[3]);
            item.value = Integer.parseInt(cols[4]);
        }
    }

    void use() {
        Player player = GameMain.player;
        switch (this.stat) {
        case 0:
            player.addHp(this.value);
            break;
        case 1:
            // Mp is capped here at the level's maximum; hp is capped inside addHp.
            player.mp = Math.min(player.mp + this.value, player.stats.getMaxMp());
            break;
        case 2:
            player.addExp(this.value);
            break;
        case 3:
            player.addMoney(this.value);
            break;
        case 4:
            // Neither stat has a cap here; a later level-up resets both to the level's values.
            player.primaryStat += this.value;
            break;
        // Any stat code other than 0 to 4 raises secondaryStat.
        default:
            player.secondaryStat += this.value;
        }
    }
}
