/*
 * Runs the main in-game scene. The constructor loads the data archives, the script engine, the
 * sounds and save slot 1, then opens a loading scene on top. Each tick, update() advances the
 * script engine, the frame counter and the input lock. paint() draws the stage through
 * StageController, then the HUD, a full-screen hit effect, a red edge flash and queued floating
 * texts. Methods taking a ScriptCommand set the flags that drawGame, update and pointerPressed
 * read. saveGame and loadSlot must keep the same record order.
 */
package com.sy.main.game;

import com.sy.config.ConfigA;
import com.sy.config.ConfigB;
import com.sy.data.HurtEffect;
import com.sy.data.Inventory;
import com.sy.data.ItemData;
import com.sy.data.ItemStore;
import com.sy.entity.Bootstrap;
import com.sy.entity.Monster;
import com.sy.entity.Player;
import com.sy.entity.skill.SkillData;
import com.sy.gfx.anim.Animation;
import com.sy.gfx.bar.BarView;
import com.sy.engine.sprite.ImageCache;
import com.sy.gfx.frame.Frame;
import com.sy.gfx.frame.FramePart;
import com.sy.screen.GameData;
import com.sy.screen.LevelClearScreen;
import com.sy.screen.LoadingScene;
import com.sy.screen.LoadingScreen;
import com.sy.screen.MainMenuScreen;
import com.sy.screen.MessageScreen;
import com.sy.screen.StageScene;
import com.sy.screen.TutorialScreen;
import com.sy.shop.BuyShopScreen;
import com.sy.text.EffectRenderer;
import com.sy.text.FloatingText;
import com.sy.text.ScrollingText;
import com.sy.text.StageController;
import com.sy.stage.WorldMap;

import java.util.Vector;

import javax.microedition.a.Archive;
import javax.microedition.a.ImageLoader;
import javax.microedition.b.Graphics;
import javax.microedition.b.Image;
import javax.microedition.b.NumberFont;
import javax.microedition.b.Point;
import javax.microedition.b.Scene;
import javax.microedition.b.SceneStack;
import javax.microedition.b.a.a.ScriptCommand;
import javax.microedition.b.a.a.ScriptEngine;
import javax.microedition.c.Music;
import javax.microedition.c.SoundEffects;
import javax.microedition.d.RecordReader;
import javax.microedition.d.RecordWriter;
import javax.microedition.midlet.MIDlet;

public final class GameMain extends Scene {
   public static Music bgm;
   public static SoundEffects moneySound;
   public static SoundEffects buttonSound;
   public static SoundEffects effectSounds;
   /**
    * Edge flash state read in paint: 1 starts it, 2 grows the frame, 3 shrinks it, and -1 marks it
    * done; 0 or below draws nothing.
    */
   public static int flashState;
   private static Animation uiLayer;
   private static Animation skillBar;
   public static int frameCount;
   public static StageController stageController;
   public static ScriptEngine gameEngine;
   public static Player player;
   public static GameMain instance;
   public static Archive memoryFile;
   /**
    * Filled in the constructor from /res/ico/0.png up to /res/ico/30.png.
    */
   public static Image[] iconImages = new Image[31];
   public static Inventory inventory;
   public static WorldMap worldMap;
   public static Monster clearTarget;
   public static ItemStore itemStore;
   /**
    * drawGame recomputes this on every drawn frame, so a value set elsewhere lasts only until the
    * next paint; update() feeds player input only while it is true.
    */
   private static boolean autoAttack = false;
   public static boolean skillReady = false;
   public static MonsterFactory helper = new MonsterFactory();
   public static byte levelId = 1;
   public static String saveKeyPrefix = "SY_Guanyu";
   public static byte stateIdle = 0;
   public static byte stateBusy = 1;
   public boolean savedFlag1;
   public boolean savedFlag2;
   public boolean savedFlag3;
   public Image progressImage;
   int flashCounter;
   int hitState;
   /**
    * Frames left of the full-screen hit effect; while above 0, overlay taps are ignored and auto
    * attack is off.
    */
   int effectTimer;
   public Archive dataFile;
   private Monster selectedTarget;
   private String targetName;
   private NumberFont levelNumFont;
   private NumberFont hpNumFont;
   private Image separatorImage;
   public boolean gameOver;
   public String[] spawnNames;
   public int waitFrames = 0;
   private boolean hasClearTarget = false;
   /**
    * inputLocked blocks overlay taps; when lockActive is set, update() counts lockFrames down and
    * clears both at 0.
    */
   private boolean inputLocked = false;
   private int lockFrames = 0;
   private boolean lockActive = false;
   /**
    * addFloatingText queues texts in pendingEffects; paint moves one to activeEffects every third
    * frame and drops it once it has finished.
    */
   private Vector activeEffects = new Vector();
   private Vector pendingEffects = new Vector();
   public boolean purchased = false;
   BarView hpBar = new BarView();
   BarView mpBar = new BarView();
   BarView expBar = new BarView();
   BarView bossHpBar = new BarView();
   private Image[] hpImages = new Image[2];
   public boolean skipInput = false;
   public BarView progressBarView = new BarView();
   public boolean transitioning = false;
   boolean firstRun = true;
   /**
    * Frames between red fills of the hit effect, picked again after each red fill.
    */
   int blinkInterval = 0;
   private Animation goIcon;
   private Animation shopIcon;
   public TouchOverlay overlay;

   /**
    * Order matters here. data.z1 is loaded before the engine that reads it, and the player and
    * stage controller exist before loadSlot(1) fills them. loadData runs again after
    * loadMainResources has switched dataFile to main.z1, so dataFile ends up as data.z1.
    */
   public GameMain() {
      levelId = 1;
      Bootstrap.attach(this);
      instance = this;
      this.loadData();
      gameEngine = new ScriptEngine(this.dataFile, new ScriptCommandHandler(this));
      itemStore = new ItemStore();
      gameEngine.setScreenSize(screenWidth, screenHeight);
      Gamezp7.instance.init();
      Music.setMuted(false);
      gameEngine.load("/propty.s", this.dataFile, true);

      int index;
      for(index = 0; index < iconImages.length; ++index) {
         iconImages[index] = ImageLoader.load("/res/ico/" + index + ".png");
      }

      this.goIcon = new Animation("go");
      this.shopIcon = new Animation("shopicon");
      this.loadMainResources();

      // Purchase record layout is a flag, the inventory purchase data, then one trailing boolean,
      // as saveGame writes it; on failure a message is printed and the record is closed.
      RecordReader reader = null;
      try {
         reader = RecordReader.open(saveKeyPrefix + "Buy");
         this.purchased = reader.readBoolean();
         inventory.loadPurchase(reader);
         // Read only to keep the layout; saveGame always writes true here.
         reader.readBoolean();
         reader.close();
      } catch (Exception e) {
         System.out.println("读取购买数据有问题");
         close(reader);
      }

      System.out.println("是否购买:" + this.purchased);
      stageController = new StageController(this);
      GameData.init();
      // Script variable jd starts at 0; saveGame prints its value after each save.
      gameEngine.setVariable("jd", 0);
      gameEngine.start();
      memoryFile = Archive.open("/memory.z1");
      Inventory.initialize();
      player = new Player(levelId);
      // Slot 1 is the slot saveGame writes.
      this.loadSlot(1);
      this.loadData();
      this.overlay = new TouchOverlay(this);
      open(new LoadingScene());
      moneySound = new SoundEffects("money.ogg");
      buttonSound = new SoundEffects("button.ogg");
      effectSounds = new SoundEffects();
      String[] soundFiles = new String[]{"win.ogg", "dian.ogg", "getGood.wav", "call.ogg", "jineng.ogg", "par.mp3", "npcdie.mp3", "levelup.mp3", "attack.WAV"};

      for(index = 0; index < soundFiles.length; ++index) {
         effectSounds.add(soundFiles[index]);
      }

   }

   /**
    * Queues the text above the player's head: with the player at y 300 and frame 0 60 high, it
    * starts at y 240. Only pending texts are checked, so the same text can be queued again once
    * paint has moved the earlier one to activeEffects.
    */
   public static void addFloatingText(String text, int kind) {
      GameMain game = instance;
      int matches = 0;

      for(int i = 0; i < game.pendingEffects.size(); ++i) {
         if (((FloatingText)game.pendingEffects.elementAt(i)).getText().equals(text)) {
            ++matches;
         }
      }

      // only one pending text with the same content at a time
      if (matches <= 0) {
         Point position = player.getPosition();
         Frame frame = player.getFrame(0);
         game.pendingEffects.addElement(new FloatingText(position.x, position.y - frame.getHeight(), text, kind));
      }

   }

   public static void releaseResourcesStatic() {
      releaseResources();
      player = null;
   }

   public static int calcHp(int stage, int wave) {
      return GameData.getHp(stage, wave);
   }

   /**
    * Releases caches and the player, then asks Gamezp7 to exit.
    */
   public static void shutdown() {
      releaseResourcesStatic();
      Gamezp7.instance.exit();
   }

   public static boolean isAutoAttack() {
      return autoAttack;
   }

   public static void onIdle() {
   }

   /**
    * Opens data.z1 and has each data class read its tables from it; this also leaves dataFile
    * pointing at data.z1.
    */
   private void loadData() {
      this.dataFile = Archive.open("/data.z1");
      GameData.loadData(this.dataFile);
      HurtEffect.loadData(this.dataFile);
      ItemData.loadData(this.dataFile);
      ConfigA.loadData(this.dataFile);
      ConfigB.loadData(this.dataFile);
      Monster.loadData(this.dataFile);
      StageController.loadData(this.dataFile);
      ItemStore.loadData(this.dataFile);
   }

   /**
    * Replaces dataFile with main.z1 and builds the HUD from it: bars, number fonts, the ui and
    * skill animations, the boss bar and the progress images. The image cache is cleared after they
    * are taken.
    */
   private void loadMainResources() {
      this.dataFile = Archive.open("/main.z1");
      inventory = new Inventory();
      SkillData.loadData(this.dataFile);
      this.hpBar.setImage(this.dataFile.getImage("hp.png"));
      this.mpBar.setImage(this.dataFile.getImage("mp.png"));
      this.expBar.setImage(this.dataFile.getImage("exp.png"));
      this.levelNumFont = this.dataFile.getNumberFont("levelNum.png");
      this.levelNumFont.setGap(1);
      this.hpNumFont = this.dataFile.getNumberFont("hpNum.png");
      this.separatorImage = this.dataFile.getImage("fenzhi.png");
      this.hpBar.setPosition(250, 418);
      this.mpBar.setPosition(250, 443);
      this.expBar.setPosition(148, 471);
      uiLayer = new Animation("ui", this.dataFile);
      skillBar = new Animation("skill", this.dataFile);

      for(int i = 0; i < this.hpImages.length; ++i) {
         this.hpImages[i] = this.dataFile.getImage("hp" + i + ".png");
      }

      // The boss bar is centred across the screen: with an image 200 wide, x is (800 - 200) / 2
      // = 300.
      Image bossBarImage = this.dataFile.getImage("hp1.png");
      this.bossHpBar.setImage(bossBarImage);
      int width = bossBarImage.getWidth();
      int x = (screenWidth - width) / 2;
      this.bossHpBar.setPosition(x, 30);
      HurtEffect.font = this.dataFile.getNumberFont("hurt1.png");
      this.progressImage = this.dataFile.getImage("jindu0.png");
      this.progressBarView.setImage(this.dataFile.getImage("jindu1.png"));
      ImageCache.clear();
   }

   /**
    * Shared by resetGame and releaseResourcesStatic; only the static wrapper also sets player to
    * null.
    */
   private static void releaseResources() {
      ImageCache.clear();
      EffectRenderer.clear();
      MonsterFactory.release(player);
   }

   @Override
   public final void keyPressed(int key) {
      player.input.press(key);
   }

   /**
    * A null target clears clearTarget but leaves hasClearTarget set.
    */
   public final void setClearTarget(Monster target) {
      if (target != null) {
         this.hasClearTarget = true;
      }

      clearTarget = target;
   }

   /**
    * Argument 0 is passed to SpriteList.find. The script engine is paused before LevelClearScreen
    * opens.
    */
   public final void startStageClear(ScriptCommand args) {
      clearTarget = SpriteList.find(args.getInt(0, 0));
      player.action.type = 11;
      gameEngine.pause();
      open(new LevelClearScreen(this));
   }

   @Override
   public final void paint(Graphics graphics) {
      // Nothing is drawn until the constructor has created stageController.
      if (stageController != null) {
         this.drawGame(graphics);
         // red frame that grows and shrinks around the screen edge
         if (flashState > 0) {
            // Trace from state 1: thickness 3, then 4 and 5 (switching to state 3), then 4, 3, 2,
            // 1 and 0, after which state -1 stops drawing.
            switch(flashState) {
            case 1:
               flashState = 2;
               this.flashCounter = 3;
               break;
            case 2:
               ++this.flashCounter;
               if (this.flashCounter >= 5) {
                  flashState = 3;
               }
               break;
            case 3:
               --this.flashCounter;
               if (this.flashCounter <= 0) {
                  flashState = -1;
               }
            }

            graphics.setColor(16711680);

            for(int i = 0; i < this.flashCounter; ++i) {
               graphics.drawLine(0, i, screenWidth, i);
               graphics.drawLine(0, screenHeight - i, screenWidth, screenHeight - i);
               graphics.drawLine(i, 0, i, screenHeight);
               graphics.drawLine(screenWidth - 1 - i, 0, screenWidth - 1 - i, screenHeight);
            }
         }

         graphics.setClip(MIDlet.getScreenRect());
         // One queued text starts every third frame, newest first since lastElement is taken;
         // three queued texts start three frames apart.
         if (frameCount % 3 == 0 && this.pendingEffects.size() > 0) {
            FloatingText next = (FloatingText)this.pendingEffects.lastElement();
            this.activeEffects.addElement(next);
            this.pendingEffects.removeElement(next);
         }

         for(int i = 0; i < this.activeEffects.size(); ++i) {
            FloatingText effect = (FloatingText)this.activeEffects.elementAt(i);
            effect.paint(graphics);
            if (effect.isFinished()) {
               this.activeEffects.removeElementAt(i);
            }
         }

      }
   }

   @Override
   public final void pointerPressed(Point event) {
      // Taps are ignored while transitioning. hitTest gives the ui frame region touched; regions 0
      // and 1 act as key codes 49 and 51 through keyPressed.
      if (!this.transitioning) {
         this.skipInput = false;
         switch(uiLayer.getFrame().hitTest(event)) {
         case 0:
            keyPressed(49);
            break;
         case 1:
            keyPressed(51);
            break;
         case 2:
            buttonSound.play();
            open(new MainMenuScreen());
            break;
         case 3:
            buttonSound.play();
            open(new StageScene());
            break;
         case 4:
            // The shop opens only when its icon is shown and purchased is true.
            if (this.shopIcon.isShown() && this.purchased) {
               buttonSound.play();
               open(new BuyShopScreen(this));
            }
            break;
         default:
            // Other taps go to the overlay only when input is unlocked, no hit effect is running,
            // and the script is idle with the stage active.
            if (!this.inputLocked && this.effectTimer <= 0 && (gameEngine.isIdle() && stageController.isActive() || this.skipInput) && this.overlay != null) {
               this.overlay.handlePress(event);
            }
         }
      }

   }

   public final void setSpawnNames(String[] names) {
      this.spawnNames = names;
   }

   @Override
   public final void keyReleased(int key) {
      // The release reaches the player only once a player exists; ScrollingText flags are reset on
      // every release.
      if (player != null) {
         player.input.release(key);
      }

      ScrollingText.resetScrollFlags();
   }

   @Override
   public final void update() {
      // The engine ticks once per update, before the frame counter moves.
      if (gameEngine != null) {
         gameEngine.tick();
      }

      ++frameCount;
      // The wrap keeps frameCount positive, so frameCount % 3 in paint stays between 0 and 2.
      if (frameCount > 90000000) {
         frameCount = 0;
      }

      // With lockFrames 30 from readState, the lock clears after 30 updates; without lockActive it
      // stays until readState runs again.
      if (this.lockActive) {
         --this.lockFrames;
         if (this.lockFrames <= 0) {
            this.inputLocked = false;
            this.lockActive = false;
         }
      }

      // Player input is updated only while auto attack is on.
      if (player != null && autoAttack) {
         player.input.update();
      }

   }

   /**
    * Argument 0 locks input and turns auto attack off. Argument 1, when above 0, is how many ticks
    * until the lock is released in update(). When it is 0 or less, the lock stays on until the
    * script clears it.
    */
   public final void readState(ScriptCommand args) {
      this.inputLocked = args.getBoolean(0);
      if (this.inputLocked) {
         autoAttack = false;
      } else {
         autoAttack = true;
      }

      this.lockFrames = args.getInt(1, 0);
      this.lockActive = false;
      if (this.lockFrames > 0) {
         this.lockActive = true;
      }

   }

   public final void drawGame(Graphics graphics) {
      // The camera follows Monster.cameraTarget when the player asks for it and one exists;
      // otherwise it follows the player.
      if (player != null && player.cameraFollowsTarget && Monster.cameraTarget != null) {
         stageController.follow(Monster.cameraTarget);
      } else {
         stageController.follow(player);
      }

      if (stageController.isReady()) {
         stageController.paint(graphics);
         // The hit effect counts down once per drawn frame and fills the screen over the stage:
         // red when effectTimer is a multiple of blinkInterval, black otherwise. With effectTimer
         // 10 and blinkInterval 3, frame 9 is red and picks a new interval, and the following
         // frames are black until the next multiple.
         if (this.effectTimer > 0) {
            --this.effectTimer;
            if (this.effectTimer % this.blinkInterval == 0) {
               this.hitState = 2;
               this.blinkInterval = random(3, 12);
            } else {
               this.hitState = 1;
            }

            switch(this.hitState) {
            case 1:
               graphics.setColor(0);
               break;
            case 2:
               graphics.setColor(16711680);
            }

            graphics.fillRect(MIDlet.getScreenRect());
            autoAttack = false;
         } else {
            // Auto attack runs only with no hit effect, an active stage (or isPaused() true), and
            // no screen stacked on top.
            skillReady = false;
            if (stageController.isActive()) {
               autoAttack = true;
            } else {
               autoAttack = false;
               if (this.isPaused()) {
                  autoAttack = true;
               }
            }

            if (SceneStack.size() > 0) {
               autoAttack = false;
            }
         }

         EffectRenderer.paint(graphics);
         uiLayer.paint(graphics);
         skillBar.paint(graphics);
         // The skill bar parts mark low mp: at mp 90 only part 1 is drawn, at mp 50 both parts are
         // drawn, and from 100 up neither is.
         if (player.mp < 100) {
            Frame skillFrame = skillBar.getFrame();
            FramePart firstPart = skillFrame.getPart(0);
            if (player.mp < 80) {
               firstPart.paint(graphics);
            }

            FramePart secondPart = skillFrame.getPart(1);
            secondPart.paint(graphics);
         }

         // The bars get new values every frame before painting, so they follow player hp, mp and
         // exp as these change.
         if (player != null) {
            this.hpBar.setValues(player.hp, player.stats.getMaxHp());
            this.mpBar.setValues(player.mp, player.stats.getMaxMp());
            this.expBar.setValues(player.exp, player.levelInfo.getNextExp());
            this.hpBar.paint(graphics);
            this.mpBar.paint(graphics);
            this.expBar.paint(graphics);
            this.levelNumFont.draw(graphics, 200, 430, player.level);
            int baseX = 280;
            int gap = 10;
            this.hpNumFont.draw(graphics, baseX, 418, player.hp);
            // Each maximum is drawn at the end of the current value plus 10 pixels: a value 30
            // pixels wide puts the separator at 310 and the maximum at 320.
            int hpSeparatorX = this.hpNumFont.getLastWidth() + baseX;
            graphics.drawImage(this.separatorImage, hpSeparatorX, 418);
            int maxHpX = hpSeparatorX + gap;
            this.hpNumFont.draw(graphics, maxHpX, 418, player.stats.getMaxHp());
            this.hpNumFont.draw(graphics, baseX, 445, player.mp);
            // getLastWidth now gives the width of the mp value just drawn, so the mp separator
            // follows that value.
            int mpSeparatorX = this.hpNumFont.getLastWidth() + baseX;
            graphics.drawImage(this.separatorImage, mpSeparatorX, 445);
            int maxMpX = mpSeparatorX + gap;
            this.hpNumFont.draw(graphics, maxMpX, 445, player.stats.getMaxMp());
         }

         // The shop icon is drawn only after a purchase, matching the check on region 4 in
         // pointerPressed.
         if (this.purchased) {
            this.shopIcon.paint(graphics);
         }

         if (this.overlay != null) {
            this.overlay.paint(graphics);
         }

         // The boss bar appears only while the target set by setTarget has more than 1 hp. The
         // name is centred below the bar: with the bar at y 30 and 20 high, it is drawn at y 60.
         if (this.selectedTarget != null && this.selectedTarget.hp > 1) {
            graphics.setColor(16711680);
            Point barPosition = this.bossHpBar.getPosition();
            graphics.drawImage(this.hpImages[0], barPosition.x - 8, barPosition.y - 8);
            this.bossHpBar.paint(graphics);
            this.bossHpBar.setValues(this.selectedTarget.hp, this.selectedTarget.maxHp);
            graphics.setColor(65280);
            graphics.drawOutlinedString(this.targetName, screenWidth / 2, barPosition.y + this.bossHpBar.getHeight() + 10, 16711680, 65280, 17);
         }

         if (stageController.canAdvance()) {
            this.goIcon.paint(graphics);
         }

      }
   }

   @Override
   public final void pointerDragged(Point event) {
      // A drag clears held input, passes the drag to the overlay, then runs keyReleased, which
      // also resets the scroll flags.
      if (player != null) {
         player.input.clear();
      }

      if (this.overlay != null) {
         this.overlay.handleDrag(event);
      }

      keyReleased(-200);
   }

   /**
    * Must read in exactly the order saveGame writes: one leading value skipped by readString(),
    * then inventory, player, stage, store, and three flags. A missing record does nothing. A
    * failed read is only printed, so part of the state may already be loaded; the record is
    * closed.
    */
   public final void loadSlot(int slot) {
      RecordReader reader = null;
      try {
         reader = RecordReader.open(saveKeyPrefix + slot);
         if (reader != null) {
            // Skips the summary string that saveGame writes first, such as "1,5" for level id 1
            // and player level 5.
            reader.readString();
            inventory.load(reader);
            player.load(reader);
            stageController.load(reader);
            ItemStore.load(reader);
            this.savedFlag1 = reader.readBoolean();
            this.savedFlag2 = reader.readBoolean();
            this.savedFlag3 = reader.readBoolean();
            reader.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
         close(reader);
      }

   }

   public final void spawnMonsters(ScriptCommand args) {
      if (this.spawnNames != null) {
         // Each spawn takes a random name and appears at spawnPoint moved by the absolute camera
         // offset.
         int count = args.getInt(0, 0);
         Point spawnPoint = args.getPoint(1);

         for(int i = 0; i < count; ++i) {
            int nameIndex = random(0, this.spawnNames.length);
            Point offset = stageController.getOffset();
            // With spawnPoint (100, 200) and camera offset (-40, 0), the monster appears at (140,
            // 200); each spawn plays call.ogg.
            Point at = new Point(spawnPoint.x + Math.abs(offset.x), spawnPoint.y + Math.abs(offset.y));
            Monster monster = StageController.spawnMonster(this.spawnNames[nameIndex], at);
            monster.spawn();
            monster.setDirection(random(0, 3));
            SoundEffects.play("call.ogg");
         }

      }
   }

   @Override
   public final void pointerReleased(Point event) {
      // A release runs the same handling as a press.
      pointerPressed(event);
   }

   /**
    * Argument 0 sets hitState and argument 1 sets how many drawn frames the hit effect lasts;
    * skillReady stays true until drawGame finds the effect over.
    */
   public final void readEffectState(ScriptCommand args) {
      this.hitState = args.getInt(0, 0);
      this.effectTimer = args.getInt(1, 0);
      skillReady = true;
      this.firstRun = false;
      this.blinkInterval = random(2, 7);
   }

   /**
    * Saves before anything is released, so the record holds the state just before the reset. The
    * zero drag clears input, then releaseResources drops the caches and releases the player
    * through MonsterFactory before player.reset().
    */
   public final void resetGame() {
      this.selectedTarget = null;
      this.saveGame();
      open(new LoadingScreen());
      pointerDragged(new Point(0, 0));
      player.attackTarget = null;
      releaseResources();
      clearTarget = null;
      if (player != null) {
         player.reset();
      }

      // Queued texts are dropped; texts already active keep playing until they finish.
      this.pendingEffects.removeAllElements();
   }

   public final void setTarget(ScriptCommand args) {
      // The sprite that SpriteList.find(200) returns becomes the boss-bar target; argument 0 is
      // the name drawn under the bar.
      this.selectedTarget = SpriteList.find(200);
      this.targetName = args.getString(0);
   }

   public final void openDialog(ScriptCommand args) {
      // When a TutorialScreen is already on top, open gets false as its second argument, otherwise
      // true. The message is shown only for strings longer than 2 characters, so "ab" is skipped
      // and "abc" is shown.
      boolean dialogOpen = SceneStack.top() instanceof TutorialScreen;
      TutorialScreen dialog = new TutorialScreen(this, args);
      String record = args.getString(0);
      open(dialog, !dialogOpen);
      if (record.length() > 2) {
         MessageScreen.show(record);
      }

   }

   /**
    * Sets gameOver, resets waitFrames and held input, and resumes the script engine.
    */
   public final void pauseGame() {
      this.gameOver = true;
      this.waitFrames = 0;
      player.input.clear();
      gameEngine.resume();
   }

   /**
    * Writes slot 1 in the order loadSlot reads it: summary string, inventory, player, stage, store
    * and three flags. The purchase record is written only after that, and a failure there is
    * printed without stopping the rest.
    */
   public final void saveGame() {
      RecordWriter writer = null;
      try {
         writer = new RecordWriter(saveKeyPrefix + 1);
         writer.writeString(levelId + "," + player.level);
         inventory.save(writer);
         player.save(writer);
         stageController.save(writer);
         ItemStore.save(writer);
         writer.writeBoolean(this.savedFlag1);
         writer.writeBoolean(this.savedFlag2);
         writer.writeBoolean(this.savedFlag3);
         writer.close();

         RecordWriter buyWriter = null;
         try {
            String key = saveKeyPrefix + "Buy";
            buyWriter = new RecordWriter(key);
            buyWriter.writeBoolean(this.purchased);
            inventory.savePurchase(buyWriter);
            buyWriter.writeBoolean(true);
            buyWriter.close();
         } catch (Exception e) {
            e.printStackTrace();
            close(buyWriter);
         }

         // Prints the script variable jd after the save.
         int progress = gameEngine.getVariable("jd");
         System.out.println("保存成功" + progress);
      } catch (Exception e) {
         System.out.println("保存有问题");
         e.printStackTrace();
         close(writer);
      }

   }

   /**
    * Closes a record that a failed read left open; a null record or a failed close is ignored.
    */
   private static void close(RecordReader reader) {
      try {
         if (reader != null) {
            reader.close();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Closes a record that a failed write left open; a null record or a failed close is ignored.
    */
   private static void close(RecordWriter writer) {
      try {
         if (writer != null) {
            writer.close();
         }
      } catch (Exception e) {
      }
   }
}
