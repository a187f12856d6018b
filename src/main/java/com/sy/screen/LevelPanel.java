package com.sy.screen;

import com.sy.config.ConfigB;
import com.sy.main.game.GameMain;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.NumberFont;

/**
 * The menu's skill page: each of the two skills' level and upgrade price, base * (2 * level + 1).
 */
public final class LevelPanel {
    private NumberFont numberFont;

    public LevelPanel(Archive archive) {
        this.numberFont = archive.getNumberFont("anum.png");
    }

    public void draw(Graphics g) {
        for (int skill = 0; skill < 2; skill++) {
            int level = GameMain.player.getLevel(skill);
            // The two skills' rows are 120 px apart, starting at y 155.
            int y = 155 + skill * 120;
            this.numberFont.draw(g, 330, y, level);
            // For example, a base of 100 at level 2 shows 100 * 5 = 500.
            this.numberFont.draw(g, 450, y, ConfigB.getBaseCost(skill) * (2 * level + 1));
        }
    }
}
