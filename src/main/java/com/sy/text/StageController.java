/*
 * Runs the stage being played. loadData reads the stage rows once, statically. select then sets
 * GameData's stage and wave, loads the world map, hands the spawn names to the game, clears every
 * sprite but the player and marks the stage ready. For the -2 command, the script is paused and
 * paint resumes it once no monster is left, after advancing the wave. For the -3 command, the jd
 * variable is raised and never lowered, and save and load store only that variable as a single
 * int.
 */
package com.sy.text;

import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Monster;
import com.sy.entity.control.EntityControl;
import com.sy.main.game.GameMain;
import com.sy.main.game.MonsterFactory;
import com.sy.main.game.SpriteList;
import com.sy.screen.GameData;
import com.sy.stage.WorldMap;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;
import javax.microedition.b.Point;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;

/**
 * The stage being played: its map (stage.txt: background,width,spawn names), its waves, the
 * camera, and the stage commands of the script (-1 select, -2 wait for the wave, -3 progress).
 */
public final class StageController {
    /**
     * Filled by loadData, which must run before select indexes it by stage number.
     */
    private static String[][] stages;
    private final GameMain game;
    private final WorldMap worldMap = new WorldMap();
    private boolean ready;
    private boolean waitingForWave;

    public StageController(GameMain game) {
        this.game = game;
        GameMain.worldMap = worldMap;
    }

    public static void loadData(Archive archive) {
        String[] lines = archive.readLines("stage.txt");
        stages = new String[lines.length][];
        for (int i = 0; i < lines.length; ++i) {
            stages[i] = lines[i].split(",");
        }
    }

    public static Monster spawnMonster(String name, Point point) {
        // Monster hp comes from calcHp with the current stage and wave, so monsters spawned after
        // a wave ends get the next wave's hp.
        Monster monster = new Monster(name, GameMain.calcHp(GameData.stage, GameData.wave));
        monster.setPosition(point);
        SpriteList.add(monster);
        return monster;
    }

    public void select(int stage) {
        String[] row = stages[stage];
        GameData.stage = stage;
        GameData.wave = 0;
        worldMap.load(row[0], Integer.parseInt(row[1]));
        // The spawn names are columns 2 onward: a row "bg.png,960,a,b" hands over {"a", "b"}.
        game.setSpawnNames(Arrays.copyOfRange(row, 2, row.length));
        // Empties the sprite list and re-adds only the player, so monsters from the previous stage
        // do not carry over.
        MonsterFactory.release(GameMain.player);
        GameMain.player.bind(null, 0);
        waitingForWave = false;
        ready = true;
    }

    public void reset() {
        game.resetGame();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isActive() {
        return ready && EntityControl.isEnabled();
    }

    public boolean canAdvance() {
        return ready && !isMonsterAlive();
    }

    public boolean isLoaded() {
        // True once the engine has read as many lines as its line count.
        return GameMain.gameEngine.linesRead >= GameMain.gameEngine.getLineCount();
    }

    private static boolean isMonsterAlive() {
        Vector sprites = EffectRenderer.getSprites();
        for (int i = 0; i < sprites.size(); ++i) {
            ImageCache sprite = (ImageCache) sprites.elementAt(i);
            // A monster counts as alive when its type is not 100 and its state is 0; unlike
            // PlayerInput's target test, visibility and reach do not matter here.
            if (sprite.type != 100 && sprite.state == 0) {
                return true;
            }
        }
        return false;
    }

    public void follow(ImageCache sprite) {
        worldMap.follow(sprite);
    }

    /**
     * Draws the map; a wave the script waits on ends here once no monster is alive.
     */
    public void paint(Graphics graphics) {
        // Checked on every paint, so the wave advances and the script resumes on the first frame
        // with no live monster.
        if (waitingForWave && !isMonsterAlive()) {
            waitingForWave = false;
            ++GameData.wave;
            GameMain.gameEngine.resume();
        }
        worldMap.paint(graphics);
    }

    public Point getOffset() {
        return worldMap.getOffset();
    }

    public WorldMap getCamera() {
        return worldMap;
    }

    public int[] getStageAndWave() {
        return new int[]{GameData.stage, GameData.wave};
    }

    public void handleCommand(ScriptCommand args, int code) {
        switch (code) {
        case -1:
            select(args.getInt(0, 0));
            break;
        case -2:
            waitingForWave = true;
            GameMain.gameEngine.pause();
            break;
        case -3:
            // Math.max keeps progress from going backwards: replaying with 1 after reaching 3
            // leaves 3.
            GameMain.gameEngine.setVariable("jd", Math.max(GameMain.gameEngine.getVariable("jd"), args.getInt(0, 0)));
            break;
        }
    }

    /**
     * Only the progress variable is written, so load must read exactly this one int.
     */
    public void save(RecordWriter writer) throws IOException {
        writer.writeInt(GameMain.gameEngine.getVariable("jd"));
    }

    public void load(RecordReader reader) throws IOException {
        GameMain.gameEngine.setVariable("jd", reader.readInt());
    }
}
