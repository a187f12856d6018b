/*
 * Carries out script commands from the script engine against the game's state. Each non-negative
 * code reads its arguments from the engine's current ScriptCommand. Depending on the code, it
 * spawns or moves monsters, queues actions on SpriteList, opens or closes screens, changes player
 * stats or inventory, or plays sound. Negative codes go untouched to the stage controller. Most
 * state is reached through GameMain statics such as player, stageController and inventory, while
 * calls like setTarget or saveGame go through the GameMain given to the most recently built
 * handler.
 */
package com.sy.main.game;

import com.sy.action.BattleAction;
import com.sy.action.PositionAction;
import com.sy.action.ScriptAction;
import com.sy.engine.sprite.ImageCache;
import com.sy.entity.Monster;
import com.sy.entity.Player;
import com.sy.entity.ScriptEntity;
import com.sy.entity.control.EntityControl;
import com.sy.text.EffectRenderer;
import com.sy.screen.DialogScreen;
import com.sy.screen.LoadingScreen;
import com.sy.screen.MapSelectScreen;
import com.sy.screen.MessageScreen;
import com.sy.screen.TutorialScreen;
import com.sy.view.ScriptScreen;

import java.util.Vector;

import javax.microedition.a.Archive;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptEngine;
import javax.microedition.b.a.a.ScriptHandler;
import javax.microedition.b.a.a.ScriptTarget;
import javax.microedition.c.SoundEffects;

public final class ScriptCommandHandler implements ScriptHandler {
    /**
     * Static, so building a new handler replaces the game that every existing handler calls into.
     */
    private static GameMain game;
    
    public ScriptCommandHandler(GameMain gameMain) {
        game = gameMain;
    }
    /**
     * Queues a BattleAction tied to the engine with the given wait value; cases 25 and 45 pass 2
     * and 3.
     */
    private static void enqueue(ScriptEngine context, int waitValue) {
        SpriteList.add(new BattleAction(context, waitValue));
    }
    @Override
    public final ScriptTarget getTarget(char id) {
        ScriptTarget value;
        switch (id) {
        case 'h':
            value = GameMain.player.scriptTarget;
            break;
        default:
            value = null;
            break;
        }
        return value;
    }
    @Override
    public final void stageLoading() {
        GameMain.open(new LoadingScreen());
    }

    // Runs one script command; negative codes are handled by the stage controller.
    @Override
    public final void runCommand(ScriptEngine context, int command) {
        // Read before the sign check so negative codes forward the same arguments to the stage
        // controller.
        ScriptCommand args = context.getCommand();
        if (command < 0) {
            GameMain.stageController.handleCommand(args, command);
            return;
        }
        switch (command) {
        case 0:
            // The first name goes to the Monster constructor; an optional second name replaces it
            // as the display name.
            String[] names = args.getList(0);
            int[] stageAndWave = GameMain.stageController.getStageAndWave();
            // The monster's hit points come from the stage and wave, not from the script
            // arguments.
            int hp = GameMain.calcHp(stageAndWave[0], stageAndWave[1]);
            Monster monster = new Monster(names[0], hp);
            monster.scriptId.set(args.getInt(3, 0));
            if (names.length == 2) {
                monster.setName(names[1]);
            } else {
                monster.setName(names[0]);
            }
            monster.setDirection(args.getPoint(1));
            // The two ints from argument 2 are applied only when the monster reports looping;
            // otherwise they are dropped.
            int[] pos = args.getInts(2, 2);
            if (monster.isLooping()) {
                monster.setPositions(pos);
            }
            SpriteList.add(monster);
            break;
        case 1:
            // The id in argument 0 must match a monster already in SpriteList, since the result is
            // used directly.
            Monster moved = SpriteList.find(args.getInt(0, 0));
            int[] xy = args.getInts(1, 2);
            moved.setVisible(false);
            moved.setX(xy[0]);
            moved.setY(xy[1]);
            moved.setFlag(args.getBoolean(3));
            // Argument 4 is inverted: true switches the movement AI off.
            moved.moveAi.setEnabled(!args.getBoolean(4));
            break;
        case 2:
            SpriteList.add(new PositionAction(context));
            break;
        case 3:
            SpriteList.add(new ScriptAction(context));
            break;
        case 4:
            GameMain.player.prepareForDialog();
            DialogScreen dialog = new DialogScreen(context);
            GameMain.open(dialog);
            break;
        case 5:
            game.setTarget(args);
            break;
        case 6:
            // True disables entity control and marks the game as transitioning; false restores
            // control and clears the mark.
            boolean enabled = args.getBoolean(0);
            EntityControl.setEnabled(!enabled);
            game.transitioning = enabled;
            break;
        case 7:
            GameMain.player.addHp(args.getInt(0, 0));
            break;
        case 8:
            // Each argument is an (id, count) pair; counts of zero or below become 1, so (5, 0)
            // and (5, -3) both set id 5 to 1.
            int count = args.size();
            for (int i = 0; i < count; i++) {
                int[] values = args.getInts(i, 2);
                if (values[1] <= 0) {
                    values[1] = 1;
                }
                GameMain.inventory.set(values[0], values[1]);
            }
            break;
        case 9:
            // the argument is read but not used
            args.getInt(0, 0);
            break;
        case 10:
            GameMain.open(new MapSelectScreen());
            break;
        case 11:
            game.startStageClear(args);
            break;
        case 12:
            game.spawnMonsters(args);
            break;
        case 13:
            Vector sprites = EffectRenderer.getSprites();
            // The size is read on every pass because attacks below may remove entries from the
            // sprite list.
            int index = 0;
            while (index < sprites.size()) {
                ImageCache sprite = (ImageCache) sprites.elementAt(index);
                // Only visible sprites of a type other than 100, in range and in state 0 are
                // treated as monsters here.
                if (sprite.isVisible() && sprite.type != 100 && sprite.isInRange() && sprite.getState() == 0) {
                    Monster boss = (Monster) sprite;
                    if (boss.isBoss) {
                        // Bosses carrying status 8 are skipped entirely.
                        if (!boss.hasStatus(8)) {
                            // A one-shot attack is built and run, and timer 0 is updated before
                            // its done flag is checked. A finished attack is applied to the boss;
                            // an unfinished one makes the player drop the boss.
                            BattleAction pendingAttack = new BattleAction(1);
                            GameMain.player.attack(pendingAttack.getTarget(), boss, 1, pendingAttack);
                            GameMain.player.attackTimers[0].update();
                            if (pendingAttack.done) {
                                pendingAttack.apply(boss);
                            } else {
                                GameMain.player.remove(boss);
                            }
                        }
                    }
                }
                index++;
            }
            break;
        case 14:
            SoundEffects.play(args.getString(0));
            break;
        case 15:
            game.readEffectState(args);
            break;
        case 16:
            Vector stageSprites = EffectRenderer.getSprites();
            // Here the size is read once, so the list must not shrink while bosses attack or
            // sprites update.
            int spriteCount = stageSprites.size();
            for (int i = 0; i < spriteCount; i++) {
                ImageCache sprite = (ImageCache) stageSprites.elementAt(i);
                // Visible bosses in state 0 trigger an attack, and visible sprites in other states
                // are updated; non-boss sprites in state 0 are left alone.
                if (sprite.isVisible() && sprite.type != 100) {
                    if (sprite.getState() == 0) {
                        Monster boss = (Monster) sprite;
                        if (boss.isBoss) {
                            boss.triggerAttack();
                        }
                    } else {
                        sprite.update();
                    }
                }
            }
            break;
        case 17:
            // Does nothing without a target. Argument 0 sets the animation and argument 1 the
            // position, and a target with flag 0 also gets onHit as a Monster.
            ImageCache target = (ImageCache) context.getTarget();
            if (target != null) {
                target.setAnimation(args.getString(0), 1);
                target.setPosition(args.getInts(1, 2));
                if (target.hasFlag(0)) {
                    ((Monster) target).onHit();
                }
            }
            break;
        case 18:
            // A leading slash is prepended, so a name in argument 0 becomes a path from the
            // resource root.
            GameMain.bgm.play("/" + args.getString(0));
            break;
        case 19:
            Scene top = GameMain.top();
            // On a tutorial screen the arguments load the next tutorial step instead; case 20
            // always opens the dialog.
            if (top instanceof TutorialScreen) {
                ((TutorialScreen) top).loadStep(args);
            } else {
                game.openDialog(args);
            }
            break;
        case 20:
            game.openDialog(args);
            break;
        case 21:
            GameMain.player.setStatus(args);
            break;
        case 22:
            // All screens are closed before the game shuts down.
            game.closeAll();
            GameMain.shutdown();
            break;
        case 23:
            GameMain.player.inventory.addItem(args.getInt(0, 0));
            context.skip(2);
            break;
        case 24:
            MessageScreen.show(args.getString(1));
            break;
        case 25:
            enqueue(context, 2);
            break;
        case 26:
            GameMain.player.refresh();
            break;
        case 27:
            GameMain.player.bind((ImageCache) context.getTarget(), args.getInt(0, 0));
            break;
        case 28:
            game.saveGame();
            break;
        case 29:
            // Copies the counter's current value into the player's gold.
            GameMain.player.gold = GameMain.player.goldCounter.get();
            break;
        case 31:
            // Same argument as case 7 but negated, so the amount is taken off instead of added.
            GameMain.player.addHp(-args.getInt(0, 0));
            break;
        case 32:
            game.loadSlot(0);
            break;
        case 33:
            game.readState(args);
            break;
        case 34:
            int entityId = args.getInt(0, 0);
            // As in case 1, the id must already be in SpriteList; arguments 1 and 2 give the move
            // target and argument 3 the new script id.
            Monster entity = SpriteList.find(entityId);
            entity.moveTo(args.getInt(1, 0), args.getInt(2, 0));
            entity.scriptId.set(args.getInt(3, 0));
            break;
        case 35:
            // Loads the script named in argument 0 from the archive "m2.z1".
            Archive scriptFile = Archive.open("m2.z1");
            GameMain.gameEngine.load(args.getString(0), scriptFile, false);
            break;
        case 37:
            // Case 37 adds the entity to SpriteList in mode 1, while case 39 builds one in mode 0
            // and does not add it here.
            SpriteList.add(new ScriptEntity(args, 1));
            break;
        case 38:
            GameMain.player.startSkill(args);
            break;
        case 39:
            new ScriptEntity(args, 0);
            break;
        case 40:
            // Cases 40, 42 and 43 act only when the engine has a target; 40 reads four ints for
            // the bounds.
            if (context.hasTarget()) {
                ((ImageCache) context.getTarget()).setBounds(args.getInts(0, 4));
            }
            break;
        case 42:
            if (context.hasTarget()) {
                ((ImageCache) context.getTarget()).setGroup(args.getInt(0, 0));
            }
            break;
        case 43:
            if (context.hasTarget()) {
                ((ImageCache) context.getTarget()).setLayer(args.getInt(0, 0));
            }
            break;
        case 44:
            Player.configure(args);
            break;
        case 45:
            enqueue(context, 3);
            break;
        case 46:
            // Argument 0 closes only the top screen; any other value closes all screens.
            if (args.getInt(0, 0) == 0) {
                game.close();
            } else {
                game.closeAll();
            }
            break;
        case 48:
            // Value 1 selects stage 0 and loads "/3.s" with "/1.z1"; any other value resets the
            // stage controller.
            if (args.getInt(0, 0) == 1) {
                GameMain.stageController.select(0);
                ScriptEngine.loadStage("/3.s", "/1.z1");
            } else {
                GameMain.stageController.reset();
            }
            break;
        case 50:
            LoadingScreen.addMessages(args);
            break;
        case 51:
            if (context.getTarget() != null) {
                ((ImageCache) context.getTarget()).applyArgs(args);
            }
            break;
        case 52:
            ImageCache.clearAll();
            break;
        case 53:
            game.close();
            break;
        case 57:
            PositionAction flicker = new PositionAction(context);
            // The start point from argument 2 is shifted by the absolute camera offset, so offset
            // (-40, 10) with start (5, 5) gives (45, 15).
            Point flickerOffset = GameMain.stageController.getCamera().getOffset();
            Point flickerStart = args.getPoint(2);
            flickerStart.translate(Math.abs(flickerOffset.x), Math.abs(flickerOffset.y));
            flicker.setPosition(flickerStart);
            SpriteList.add(flicker);
            break;
        case 58:
            GameMain.open(new ScriptScreen(args));
            break;
        default:
            break;
        }
    }
}
