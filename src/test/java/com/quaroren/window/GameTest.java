/*
 * Integration tests that drive one shared Game through its real init, menu clicks and key events,
 * then check the handler's object list, the HUD and Game's static fields. All that state is static
 * and shared, so reset restores game state, HUD mode, score, health and the object list before
 * each test. Most tests call Handler.tick directly, so each call is exactly one simulation step.
 * Private fields such as the audio clip and the high score are read through reflection.
 */
package com.quaroren.window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.STATE;
import com.quaroren.objects.Block;
import com.quaroren.objects.Bullet;
import com.quaroren.objects.Coin;
import com.quaroren.objects.Enemy;
import com.quaroren.objects.Enemy2;
import com.quaroren.objects.Enemy3;
import com.quaroren.objects.EnemyBullet;
import com.quaroren.objects.Flag;
import com.quaroren.objects.HealthBox;
import com.quaroren.objects.Player;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the game as Game's set-up joins it, headless: clicks and keys go to the listeners that the
 * game registered. The empty jump.wav, arrow.wav and batsdamage.wav in the test resources come
 * first on the class path, so these sounds fail to load here.
 */
class GameTest {
	
	static Game game;
	
	@BeforeAll
	static void setUp() {
		game = new Game();
		// init is called directly rather than through start, so no loop thread runs and nothing is
		// drawn on its own.
		game.init();
	}
	
	@BeforeEach
	void reset() {
		Game.gameState = STATE.Menu;
		Game.hud.setHudMode(0);
		Game.hud.setScore(0);
		Game.hud.setHealth(100);
		Game.handler.object.clear();
	}
	
	private void click(int x, int y) {
		for (MouseListener l : game.getMouseListeners())
			l.mousePressed(new MouseEvent(game, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
	}
	
	private void key(int id, int code) {
		KeyEvent e = new KeyEvent(game, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : game.getKeyListeners()) {
			if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e);
			else l.keyReleased(e);
		}
	}
	
	private long count(Handler handler, ObjectId id) {
		return handler.object.stream().filter(o -> o.getId() == id).count();
	}
	
	private Player addPlayer(float x, float y) {
		Player player = new Player(x, y, Game.handler, Game.hud, Game.cam, ObjectId.Player);
		Game.handler.addObject(player);
		return player;
	}
	
	@Test
	void helpShowsTheKeysAndBackReturns() {
		// In menu coordinates, this press is expected to open Help, and the one at (280, 450) to
		// lead back to the menu.
		click(445, 210);
		assertEquals(STATE.Help, Game.gameState);
		click(280, 450);
		assertEquals(STATE.Menu, Game.gameState);
	}
	
	@Test
	void soundButtonsMoveTheVolumeWithinItsRange() throws Exception {
		// The clip is private, so reflection reaches its master gain to check what setVolume did.
		Field clip = SimpleAudioPlayer.class.getDeclaredField("clip");
		clip.setAccessible(true);
		FloatControl gain = (FloatControl) ((Clip) clip.get(Game.soundPlayer)).getControl(FloatControl.Type.MASTER_GAIN);
		
		Game.soundVal = 1;
		click(20, 124);
		assertEquals(0, Game.soundVal);
		assertEquals(gain.getMinimum(), gain.getValue());
		// A second minus press at 0 must leave the value at 0, and a plus press at 15 must leave
		// it at 15: both ends hold.
		click(20, 124);
		assertEquals(0, Game.soundVal);
		click(70, 124);
		assertEquals(1, Game.soundVal);
		assertTrue(gain.getValue() > gain.getMinimum());
		Game.soundVal = 15;
		click(70, 124);
		assertEquals(15, Game.soundVal);
	}
	
	@Test
	void playLoadsLevelAAndTheSkyChanges() {
		click(445, 130);
		assertEquals(STATE.Game, Game.gameState);
		assertEquals(1, Game.LEVEL);
		assertEquals(1, count(Game.handler, ObjectId.Player));
		assertEquals(1, count(Game.handler, ObjectId.Flag));
		
		// a tick advances the sky by Game.delta, however many objects the level holds: here half
		// the way from the first colour to the second
		float delta = Game.delta;
		// Game.delta is static, so it is put back right after the single tick for the tests that
		// follow.
		Game.delta = 50000;
		Game.handler.tick();
		Game.delta = delta;
		assertEquals(new Color(252, 234, 210), Game.skyColor);
	}
	
	@Test
	void keysWalkJumpAndShoot() throws InterruptedException {
		Game.handler.addObject(new Block(0, 96, 0, ObjectId.Block, Game.handler));
		// The player is 64 tall, so at y 32 its feet are level with the block top at 96.
		Player player = addPlayer(0, 32);
		
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		Game.handler.tick();
		// One tick with D held moves the player 5 pixels; after release x stays at 5, so the
		// release zeroes the horizontal speed.
		assertEquals(5, player.getX());
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		Game.handler.tick();
		assertEquals(5, player.getX());
		
		// W jumps once, and not again before the player has landed
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		Game.handler.tick();
		float y1 = player.getY();
		assertTrue(player.isJumping() && y1 < 32);
		Game.handler.tick();
		float y2 = player.getY();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		Game.handler.tick();
		// Gravity adds 0.5 each tick, so a rising player's steps shrink and each difference of y
		// grows. This holds only if the second W leaves velY alone.
		assertTrue(player.getY() - y2 > y2 - y1);
		
		// Space fires the way the player faces, at most every 250 ms
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
		// The tick with A held sets facing to -1, and the arrow's direction is expected to follow
		// it.
		Game.handler.tick();
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
		// Waits past the 250 ms spacing so the first Space may fire; the second, sent at once,
		// must not.
		Thread.sleep(260);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		assertEquals(1, count(Game.handler, ObjectId.Bullet));
		GameObject arrow = Game.handler.object.getLast();
		float x = arrow.getX();
		arrow.tick(Game.handler.object);
		// A left-facing arrow moves 10 pixels left per tick.
		assertEquals(x - 10, arrow.getX());
	}
	
	@Test
	void loadImageLevelPlacesEachColour() {
		BufferedImage map = new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB);
		map.setRGB(1, 0, 0xFFFFFF);
		map.setRGB(2, 0, 0x808080);
		map.setRGB(3, 0, 0x0000FF);
		map.setRGB(1, 1, 0xB200FF);
		map.setRGB(2, 1, 0xFF0000);
		map.setRGB(3, 1, 0x00FF00);
		map.setRGB(1, 2, 0x0094FF);
		map.setRGB(2, 2, 0xFF8000);
		map.setRGB(3, 2, 0xFFD800);
		map.setRGB(2, 3, 0xFFD800);
		// Pixel (x, y) of the map becomes a tile at (32x, 32y), so each expected cell is checked
		// at that spot, with Flag objects left out of the count.
		Game.handler.LoadImageLevel(map);
		
		ObjectId[][] expected = {
				{ null, ObjectId.Block, ObjectId.Block, ObjectId.Player },
				{ null, ObjectId.Enemy, ObjectId.Enemy2, ObjectId.Coin },
				{ null, ObjectId.Enemy3, ObjectId.HealthBox, null } };
		for (int y = 0; y < 3; y++)
			for (int x = 1; x < 4; x++) {
				int px = x * 32, py = y * 32;
				assertEquals(expected[y][x] == null ? 0 : 1, Game.handler.object.stream()
						.filter(o -> o.getX() == px && o.getY() == py && o.getId() != ObjectId.Flag).count());
			}
		// the bottom row and both side columns, whose bottom tiles are added twice
		assertEquals(5 + 4 + 4, count(Game.handler, ObjectId.StageBounds));
		// Both pixels of the last colour are recorded in endFlags, while only one Flag object is
		// expected on the list.
		assertEquals(2, Game.handler.endFlags.size());
		assertEquals(1, count(Game.handler, ObjectId.Flag));
	}
	
	@Test
	void arrowsWoundEnemiesAndVanish() {
		Enemy2 enemy2 = new Enemy2(200, 100, ObjectId.Enemy2, Game.handler);
		Game.handler.addObject(enemy2);
		// The enemy must still be present before each of the three arrows and gone after the
		// third, and each arrow must leave the list on the tick it hits.
		for (int i = 0; i < 3; i++) {
			assertTrue(Game.handler.object.contains(enemy2));
			Game.handler.addObject(new Bullet(enemy2.getX(), 110, ObjectId.Bullet, 10, Game.handler));
			Game.handler.tick();
			assertEquals(0, count(Game.handler, ObjectId.Bullet));
		}
		assertFalse(Game.handler.object.contains(enemy2));
		
		// at a block
		Game.handler.addObject(new Block(300, 100, 0, ObjectId.Block, Game.handler));
		// The arrow starts 20 pixels short of the block and must be gone after a single tick.
		Game.handler.addObject(new Bullet(280, 100, ObjectId.Bullet, 10, Game.handler));
		Game.handler.tick();
		assertEquals(0, count(Game.handler, ObjectId.Bullet));
		
		// after 400 pixels
		Game.handler.object.clear();
		Game.handler.addObject(new Bullet(0, 0, ObjectId.Bullet, -10, Game.handler));
		// Forty ticks at 10 pixels is 400 pixels and the arrow remains; the forty-first tick
		// removes it.
		for (int i = 0; i < 40; i++)
			Game.handler.tick();
		assertEquals(1, count(Game.handler, ObjectId.Bullet));
		Game.handler.tick();
		assertEquals(0, count(Game.handler, ObjectId.Bullet));
	}
	
	@Test
	void enemiesAct() throws InterruptedException {
		// the bat turns back at a block
		Enemy bat = new Enemy(100, 0, ObjectId.Enemy, Game.handler);
		Game.handler.addObject(new Block(70, 0, 0, ObjectId.Block, Game.handler));
		Game.handler.addObject(bat);
		Game.handler.tick();
		Game.handler.tick();
		// The bat at 100 overlaps the block spanning 70 to 102. Tick one steps to 98, hits and
		// reverses; tick two reaches 102, so x ends above 100.
		assertTrue(bat.getX() > 100);
		
		// Enemy3 stops and shoots at a player within 400 pixels, and walks on otherwise
		Handler near = new Handler(Game.cam);
		Handler far = new Handler(Game.cam);
		// Separate handlers keep each case from seeing the other's player: the archer is 200
		// pixels from its player, the walker 800 from its own.
		near.addObject(new Player(300, 100, near, Game.hud, Game.cam, ObjectId.Player));
		far.addObject(new Player(-300, 100, far, Game.hud, Game.cam, ObjectId.Player));
		Enemy3 archer = new Enemy3(500, 100, ObjectId.Enemy3, near);
		Enemy3 walker = new Enemy3(500, 100, ObjectId.Enemy3, far);
		near.addObject(archer);
		far.addObject(walker);
		
		Thread.sleep(1000);
		BufferedImage screen = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		for (Handler handler : new Handler[] { near, far }) {
			handler.tick();
			handler.render(screen.getGraphics());
		}
		assertEquals(1, count(near, ObjectId.EnemyBullet));
		assertEquals(0, count(far, ObjectId.EnemyBullet));
		assertEquals(500, archer.getX());
		assertTrue(walker.getX() < 500);
	}
	
	@Test
	void pickUpsAndDamageChangeScoreAndHealth() {
		addPlayer(100, 100);
		// Coin and player share the corner (100, 100), so their boxes overlap on the first tick.
		Game.handler.addObject(new Coin(100, 100, 2, ObjectId.Coin, Game.handler));
		Game.handler.tick();
		assertEquals(1, Game.hud.getScore());
		assertEquals(0, count(Game.handler, ObjectId.Coin));
		
		Game.hud.setHealth(50);
		Game.handler.addObject(new HealthBox(100, 100, ObjectId.HealthBox, Game.handler));
		Game.handler.tick();
		assertTrue(Game.hud.getHealth() > 50);
		assertEquals(0, count(Game.handler, ObjectId.HealthBox));
		
		float health = Game.hud.getHealth();
		// The bullet at (110, 110) lies inside the player's box, which covers 100..132 by
		// 100..164.
		Game.handler.addObject(new EnemyBullet(110, 110, ObjectId.EnemyBullet, 0, 1, 0, Game.handler));
		Game.handler.tick();
		assertTrue(Game.hud.getHealth() < health);
		assertEquals(0, count(Game.handler, ObjectId.EnemyBullet));
		
		// an enemy takes the last point: game over
		Game.hud.setHealth(1);
		Game.handler.addObject(new Enemy2(100, 120, ObjectId.Enemy2, Game.handler));
		Game.handler.tick();
		// Health 1 minus one enemy contact reaches 0, which makes Player call switchGameOverLevel
		// in that same tick; HUD mode 2 is expected after that.
		assertEquals(2, Game.hud.getHudMode());
	}
	
	@Test
	void flagLoadsTheNextLevelAndAfterTheLastTheWinScreen() throws Exception {
		Game.gameState = STATE.Game;
		Game.LEVEL = 1;
		addPlayer(100, 100);
		Game.handler.addObject(new Flag(100, 120, ObjectId.Flag));
		Game.handler.tick();
		assertEquals(2, Game.LEVEL);
		assertEquals(1, count(Game.handler, ObjectId.Player));
		
		Game.LEVEL = 8;
		Game.handler.object.clear();
		addPlayer(100, 100);
		Game.handler.addObject(new Flag(100, 120, ObjectId.Flag));
		Game.hud.setScore(7);
		Game.handler.tick();
		// From level 8, the flag is expected to set the HUD to mode 1 rather than load another
		// level.
		assertEquals(1, Game.hud.getHudMode());
		
		click(390, 300);
		assertEquals(STATE.Menu, Game.gameState);
		assertEquals(0, Game.hud.getHudMode());
		Field highScore = HUD.class.getDeclaredField("highScore");
		highScore.setAccessible(true);
		// highScore is a private static field, read by reflection; the score of 7 must have been
		// kept after the click back to the menu.
		assertEquals(7, highScore.getInt(null));
	}
}
