/*
 * Builds each monster from its monster.txt row, looked up by the name in the first column. Each
 * frame, update moves the animation on and advances the attack cooldown. Only a living sprite that
 * is not the player, while entity control is enabled, then runs its move AI and may strike a
 * nearby player. damage lowers hp and shows the number for 10 paints. At 0 hp, die gives exp and
 * gold and detaches the monster from the player's target. cameraTarget is static, shared by every
 * sprite.
 */
package com.sy.entity;

import com.sy.data.HurtEffect;
import com.sy.engine.sprite.ImageCache;
import com.sy.entity.control.EntityControl;
import com.sy.entity.control.MoveAi;
import com.sy.main.game.GameMain;

import java.util.Hashtable;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.c.SoundEffects;

/**
 * A monster of monster.txt (name,anim,attack,speed,exp,gold,boss,loop): walks at the player and
 * strikes it when near, shows the damage it takes, and at hp 0 dies, giving exp and gold.
 */
public class Monster extends ImageCache {
    public static final int REACH = 80;
    private static final int ATTACK_FRAMES = 15;
    private static Hashtable rows = new Hashtable();
    public static ImageCache cameraTarget;
    public int hp;
    public int maxHp;
    public Counter scriptId = new Counter();
    public MoveAi moveAi = new MoveAi(this);
    public boolean isBoss;
    protected String name;
    protected int attack;
    protected int exp;
    protected int gold;
    private boolean looping;
    private int[] positions;
    private Counter attackCooldown = new Counter();
    private int lastDamage;
    private int damageFrames;

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("monster.txt");
        for (int i = 0; i < lines.length; ++i) {
            String[] row = lines[i].split(",");
            // Lines with fewer than eight columns are skipped. A later line with the same name
            // replaces an earlier one.
            if (row.length >= 8) {
                rows.put(row[0], row);
            }
        }
    }

    public Monster(String rowName, int hp) {
        // A name missing from monster.txt leaves row null, so setAnimation(row[1]) throws.
        String[] row = (String[]) rows.get(rowName);
        this.name = rowName;
        this.hp = hp;
        this.maxHp = hp;
        // Type 0 marks a monster. Player sets 100 after this constructor.
        this.type = 0;
        setAnimation(row[1], 0);
        attack = Integer.parseInt(row[2]);
        speed = Integer.parseInt(row[3]);
        exp = Integer.parseInt(row[4]);
        gold = Integer.parseInt(row[5]);
        isBoss = row[6].equals("1");
        looping = row[7].equals("1");
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * A looping monster walks between these points (x, y pairs).
     */
    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public int[] getPositions() {
        return positions;
    }

    public boolean isNear(ImageCache other, int reach) {
        int dx = other.x - x;
        int dy = other.y - y;
        // Compares squared distances, so no square root is needed. With REACH 80, dx 60 and dy 50
        // give 6100, which is within 6400.
        return dx * dx + dy * dy <= reach * reach;
    }

    /**
     * Shows the monster, alive, where it stands.
     */
    public void spawn() {
        visible = true;
        state = 0;
    }

    public void triggerAttack() {
        // Setting the cooldown full lets the next eligible update strike at once.
        attackCooldown.set(ATTACK_FRAMES);
    }

    public void onHit() {
        GameMain.flashState = 1;
    }

    public void damage(int amount) {
        // A dead monster ignores further damage, so die runs only once.
        if (state != 0) {
            return;
        }
        hp -= amount;
        lastDamage = amount;
        damageFrames = 10;
        if (hp <= 0) {
            hp = 0;
            die();
        }
    }

    protected void die() {
        state = 1;
        finished = true;
        Player player = GameMain.player;
        player.addExp(exp);
        // The gold reward is added to goldCounter here. The gold field is not touched.
        player.goldCounter.set(player.goldCounter.get() + gold);
        player.remove(this);
        SoundEffects.play("npcdie.mp3");
        // If this monster was the clear target, the target passes to the player.
        if (GameMain.clearTarget == this) {
            GameMain.instance.setClearTarget(player);
        }
    }

    @Override
    public void update() {
        super.update();
        // The cooldown grows every frame, even for the player or a dead monster.
        attackCooldown.update();
        // the player (type 100) walks and strikes through its own input
        if (state != 0 || type == 100 || !EntityControl.isEnabled()) {
            return;
        }
        moveAi.update();
        Player player = GameMain.player;
        if (player != null && player.state == 0 && GameMain.isAutoAttack() && isNear(player, REACH) && attackCooldown.get() >= ATTACK_FRAMES) {
            attackCooldown.set(0);
            // Damage is attack minus the player's defence, with a floor of 1. Attack 30 against
            // defence 12 deals 18. Attack 20 against defence 25 deals 1.
            player.addHp(-Math.max(attack - player.secondaryStat, 1));
            GameMain.flashState = 1;
        }
    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (damageFrames > 0 && HurtEffect.font != null) {
            --damageFrames;
            Point offset = GameMain.stageController.getOffset();
            // The number rises 2 pixels for each paint. It starts at 82 above the sprite and ends
            // at 100 above it after 10 paints.
            HurtEffect.font.draw(graphics, x + offset.x, y + offset.y - 80 - (10 - damageFrames) * 2, lastDamage);
        }
    }
}
