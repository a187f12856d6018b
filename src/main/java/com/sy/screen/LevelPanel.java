package com.sy.screen;

import com.sy.config.ConfigB;
import com.sy.main.game.GameMain;

import javax.microedition.a.d;
import javax.microedition.b.f;
import javax.microedition.b.l;

/**
 * The menu's skill page: each of the two skills' level and upgrade price, base * (2 * level + 1).
 */
public final class LevelPanel {
    private f numberFont;

    public LevelPanel(d archive) {
        this.numberFont = archive.f("anum.png");
    }

    public void draw(l g) {
        for (int skill = 0; skill < 2; skill++) {
            int level = GameMain.player.getLevel(skill);
            int y = 155 + skill * 120;
            this.numberFont.a(g, 330, y, level);
            this.numberFont.a(g, 450, y, ConfigB.getBaseCost(skill) * (2 * level + 1));
        }
    }
}
