package com.sy.data;

import com.sy.gfx.frame.Frame;
import com.sy.gfx.frame.FramePart;
import com.sy.main.game.GameMain;
import com.sy.screen.MainMenuScreen;
import com.sy.screen.UpgradeScreen;

import java.io.IOException;

import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.Screen;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;

/**
 * The bag (GameMain.inventory): item counts by item id, and the equipment levels. On the menu's
 * bag page the "use" layout places the slots (part i item i, part 20 + e equipment e) and the
 * menu's hit 7 uses the selected item.
 */
public final class Inventory {
    /** Equipment levels by equip.txt row. */
    static int[] levels;
    /**
     * Item ids are 0 to 14; save, load and draw all follow this length.
     */
    private int[] counts = new int[15];
    private int selected = -1;

    /** A new game: every equipment at level 0. */
    public static void initialize() {
        // HurtEffect.loadData must run first. The levels are static, so every Inventory shares
        // them.
        levels = new int[HurtEffect.items.length];
    }

    public void set(int id, int count) {
        this.counts[id] = count;
    }

    public void addItem(int id, int count) {
        this.counts[id] += count;
    }

    public void addItem(int id) {
        this.addItem(id, 1);
    }

    public int getCount(int id) {
        return this.counts[id];
    }

    /** The bag opens with no slot selected. */
    public void refresh() {
        this.selected = -1;
    }

    public void commit() {
        GameMain.instance.saveGame();
    }

    public void load(RecordReader reader) throws IOException {
        // This must match save(): 15 counts, then one level per equip.txt row. A change in that
        // row count shifts the record.
        for (int i = 0; i < this.counts.length; i++) {
            this.counts[i] = reader.readInt();
        }
        for (int i = 0; i < levels.length; i++) {
            levels[i] = reader.readInt();
        }
    }

    public void save(RecordWriter writer) throws IOException {
        for (int count : this.counts) {
            writer.writeInt(count);
        }
        for (int level : levels) {
            writer.writeInt(level);
        }
    }

    /** The paid items are 9 to 14. */
    public void loadPurchase(RecordReader reader) throws IOException {
        // Only ids 9 to 14 go into the purchase record, apart from the main save.
        for (int id = 9; id < 15; id++) {
            this.counts[id] = reader.readInt();
        }
    }

    public void savePurchase(RecordWriter writer) throws IOException {
        for (int id = 9; id < 15; id++) {
            writer.writeInt(this.counts[id]);
        }
    }

    public void draw(Graphics g, MainMenuScreen menu) {
        menu.bagMenu.draw(g);
        Frame slots = menu.bagMenu.getFrame();
        g.setColor(0xFFFFFF);
        for (int id = 0; id < this.counts.length; id++) {
            FramePart slot = slots.getPart(id);
            if (this.counts[id] > 0) {
                // Every id with a count above 0 needs a row in item.txt.
                g.drawImageCentred(GameMain.iconImages[ItemData.items[id].icon], slot.x + slot.width / 2, slot.y + slot.height / 2);
                g.drawString(String.valueOf(this.counts[id]), slot.x + slot.width, slot.y + slot.height - Screen.lineHeight, 8);
            }
        }
        for (int e = 0; e < levels.length; e++) {
            // The frame must have part 20 + e for every equipment row.
            FramePart slot = slots.getPart(20 + e);
            g.drawImageCentred(HurtEffect.items[e].getIcon(), slot.x + slot.width / 2, slot.y + slot.height / 2);
            g.drawString("Lv" + levels[e], slot.x + slot.width, slot.y + slot.height - Screen.lineHeight, 8);
        }
        if (this.selected >= 0) {
            FramePart slot = slots.getPart(this.selected);
            menu.chooseMenu.moveTo(new Point(slot.x, slot.y));
            menu.chooseMenu.drawPointer(g);
            g.drawString(ItemData.items[this.selected].name, 40, 360, 0);
        }
    }

    /** Hit 7 uses the selected item; a touch on an item slot selects it, on equipment upgrades it. */
    public void handlePress(int hit, Point point, MainMenuScreen menu) {
        if (hit == 7) {
            // A selected slot with a count of 0 does nothing, and the selection is kept.
            if (this.selected >= 0 && this.counts[this.selected] > 0) {
                this.counts[this.selected]--;
                ItemData.items[this.selected].use();
            }
            return;
        }
        int slot = menu.bagMenu.onTouch(point);
        // Parts from 20 up are equipment e = slot - 20; a negative result means no slot was
        // touched.
        if (slot >= 20) {
            Scene.open(new UpgradeScreen(HurtEffect.items[slot - 20]), true);
        } else if (slot >= 0) {
            this.selected = slot;
        }
    }
}
