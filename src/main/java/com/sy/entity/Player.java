/*
 * Runs the hero from the "hero" row of monster.txt. Its type is 100, so Monster.update skips the
 * monster AI and attacks for it. Level stats come from ConfigA, and setLevel points stats,
 * levelInfo and stageStart at the same row. Fighting goes through hit (called by BattleAction),
 * castSkill (over the EffectRenderer sprites) and addHp, which handles death by opening
 * ReviveScreen. A save is five ints in the order level, exp, gold, skill 0 level, skill 1 level.
 * The static start point set by configure is used by the constructor and by prepareStage.
 */
package com.sy.entity;

import com.sy.action.BattleAction;
import com.sy.config.ConfigA;
import com.sy.data.Inventory;
import com.sy.engine.sprite.ImageCache;
import com.sy.entity.skill.SkillData;
import com.sy.main.game.GameMain;
import com.sy.shop.ReviveScreen;
import com.sy.text.EffectRenderer;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.b.Point;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptTarget;
import javax.microedition.c.SoundEffects;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;

/**
 * The hero (row "hero" of monster.txt): levels from level.txt, skills, gold and the fight.
 */
public final class Player extends Monster {
    /**
     * HurtEffect compares this name with an equipment item's owner before allowing an upgrade.
     */
    private static final String PLAYER_NAME = "\u5173\u7fbd";
    /**
     * Static, so the point set by configure applies to every later Player and stage.
     */
    private static int startX = 100;
    private static int startY = 300;
    public static Player current;
    public final ScriptTarget scriptTarget = this;
    public PlayerInput input = new PlayerInput(this);
    public BattleAction action = new BattleAction(0);
    public ConfigA stats;
    public ConfigA levelInfo;
    public ConfigA stageStart;
    public int primaryStat;
    public int secondaryStat;
    public int mp;
    public int exp;
    public int level;
    public int gold;
    public Counter goldCounter = new Counter();
    public Counter lockFrames = new Counter();
    // frames since the normal attack and each skill were last used
    public Counter[] attackTimers = {new Counter(), new Counter(), new Counter()};
    public Inventory inventory = GameMain.inventory;
    public boolean inBattle;
    public Monster attackTarget;
    public boolean cameraFollowsTarget;
    /**
     * Two skills, indices 0 and 1. Level 0 still deals the base damage, because the multiplier is
     * level + 1.
     */
    private byte[] skillLevels = new byte[2];

    public Player(int level) {
        // Needs both monster.txt and level.txt loaded. hp starts at the level's maximum, then
        // setLevel and refresh set the rest.
        super("hero", ConfigA.get(level).getMaxHp());
        current = this;
        type = 100;
        setLevel(level);
        refresh();
        setPosition(new Point(startX, startY));
    }

    private void setLevel(int level) {
        this.level = level;
        stats = ConfigA.get(level);
        // All three name the same row. addExp reads nextExp through levelInfo.
        levelInfo = stats;
        stageStart = stats;
        // Only the maximum changes here. hp keeps its value until refresh, resume or a level-up
        // refill.
        maxHp = stats.getMaxHp();
        primaryStat = stats.getAttack();
        secondaryStat = stats.getDefence();
    }

    public static void configure(ScriptCommand args) {
        int[] start = args.getInts(0, 2);
        startX = start[0];
        startY = start[1];
    }

    public String getPlayerName() {
        return PLAYER_NAME;
    }

    public int getMoney() {
        return gold;
    }

    public void addMoney(int amount) {
        gold += amount;
        goldCounter.set(goldCounter.get() + amount);
    }

    public byte getLevel(int skill) {
        return skillLevels[skill];
    }

    public void levelUp(int skill) {
        ++skillLevels[skill];
    }

    /**
     * At 0 the player dies and the revival screen opens.
     */
    public void addHp(int amount) {
        if (state != 0) {
            return;
        }
        // Healing is capped at the level maximum. For example, 480 + 50 with a 500 maximum gives
        // 500. Once state is 1, every change is ignored until resume.
        hp = Math.min(hp + amount, stats.getMaxHp());
        if (hp <= 0) {
            hp = 0;
            state = 1;
            GameMain.open(new ReviveScreen(), true);
        }
    }

    public void addExp(int amount) {
        exp += amount;
        // Loops, so a large gain can raise several levels. With nextExp 100 at level 1 and 150 at
        // level 2, gaining 300 from 0 reaches level 3 with 50 exp. Each level refills hp. Going
        // past the last row of level.txt throws in ConfigA.get.
        while (exp >= levelInfo.getNextExp()) {
            exp -= levelInfo.getNextExp();
            setLevel(level + 1);
            hp = stats.getMaxHp();
            SoundEffects.play("levelup.mp3");
            GameMain.addFloatingText("\u5347\u7ea7", 0);
        }
    }

    public void resume() {
        state = 0;
        hp = stats.getMaxHp();
    }

    public void refresh() {
        hp = stats.getMaxHp();
        mp = stats.getMaxMp();
    }

    public void reset() {
        input.clear();
        clearSelection();
        cameraFollowsTarget = false;
        resetFor(0);
    }

    public void resetFor(int actionType) {
        action.type = actionType;
        lockFrames.set(0);
    }

    public void clearSelection() {
        attackTarget = null;
    }

    public void prepareStage() {
        setPosition(new Point(startX, startY));
        goldCounter.set(gold);
    }

    public void prepareForDialog() {
        input.clear();
        moveTo(x, y);
    }

    public void setStatus(ScriptCommand args) {
        status = args.getInt(0, 0);
    }

    public void startSkill(ScriptCommand args) {
        castSkill(args.getInt(0, 0));
    }

    /**
     * Spends the skill's mp and hits every monster in its range; too little mp does nothing.
     */
    public void castSkill(int skill) {
        if (mp < SkillData.getCost(skill)) {
            return;
        }
        mp -= SkillData.getCost(skill);
        // Timer index 0 belongs to the normal attack, so skill s uses index s + 1.
        attackTimers[skill + 1].set(0);
        SoundEffects.play("jineng.ogg");
        Vector sprites = EffectRenderer.getSprites();
        for (int i = sprites.size() - 1; i >= 0; --i) {
            ImageCache sprite = (ImageCache) sprites.elementAt(i);
            // Hits only sprites that are not the player, are alive and are within the skill's
            // range. Each such sprite is cast to Monster. With a base damage of 40, skill level 2
            // deals 120.
            if (sprite.type != 100 && sprite.state == 0 && isNear(sprite, SkillData.getRange(skill))) {
                ((Monster) sprite).damage(SkillData.getDamage(skill) * (skillLevels[skill] + 1));
            }
        }
    }

    /**
     * A hit landed: the monster takes the damage and the player's mp rises.
     */
    public void hit(Monster monster, int damage) {
        monster.damage(damage);
        // Each landed hit gains 10 mp, up to the level's maximum.
        mp = Math.min(mp + 10, stats.getMaxMp());
    }

    public void bind(ImageCache sprite, int on) {
        cameraTarget = sprite;
        cameraFollowsTarget = on != 0;
    }

    public void attack(ImageCache from, Monster monster, int power, BattleAction attack) {
        attackTarget = monster;
        attack.done = isNear(monster, REACH);
    }

    public void remove(ImageCache sprite) {
        // Called from Monster.die, so a dead monster no longer stays selected.
        if (attackTarget == sprite) {
            attackTarget = null;
        }
    }

    @Override
    public void update() {
        super.update();
        // Only the two skill timers advance here, not index 0.
        attackTimers[1].update();
        attackTimers[2].update();
    }

    public void load(RecordReader reader) throws IOException {
        // Reads in the same order save writes. setLevel runs first so that refresh then fills hp
        // and mp for the loaded level.
        setLevel(reader.readInt());
        exp = reader.readInt();
        gold = reader.readInt();
        // Stored as an int and narrowed back to a byte.
        skillLevels[0] = (byte) reader.readInt();
        skillLevels[1] = (byte) reader.readInt();
        refresh();
    }

    public void save(RecordWriter writer) throws IOException {
        writer.writeInt(level);
        writer.writeInt(exp);
        writer.writeInt(gold);
        writer.writeInt(skillLevels[0]);
        writer.writeInt(skillLevels[1]);
    }
}
