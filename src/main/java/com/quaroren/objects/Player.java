/*
 * Runs the player's physics and interactions each tick in a fixed order: apply velocity, update
 * facing, add gravity, advance the walk animation, centre the camera, then resolve overlaps
 * against every object in the handler. Solid tiles push it back out, side by side, using four
 * sub-boxes. Enemies, bullets and pick-ups change the HUD's health or score, and bullets and
 * pick-ups are removed. Once health is zero or below, dead latches and the handler is asked for
 * the game-over level.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Camera;
import com.quaroren.window.Game;
import com.quaroren.window.HUD;
import com.quaroren.window.Handler;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * The player, 32 wide and 64 tall. KeyInput sets its speed; blocks and stage bounds stop it.
 */
public class Player extends GameObject {
	
	Texture text = Game.getInstance();
	
	private float width = 32, height = 64;
	/**
	 * Added to velY on each airborne tick; from rest, the fall speed reaches MAX_SPEED after 20
	 * ticks.
	 */
	private float gravity = 0.5f;
	private final float MAX_SPEED = 10;
	private boolean dead = false;
	
	private Handler handler;
	private HUD hud;
	private Camera cam;
	private Animations playerRight;
	private Animations playerLeft;
	
	public Player(float x, float y, Handler handler, HUD hud, Camera cam, ObjectId id) {
		super(x, y, id);
		this.handler = handler;
		this.hud = hud;
		this.cam = cam;
		
		playerRight = new Animations(5, text.player[0], text.player[1]);
		playerLeft = new Animations(5, flipImage(text.player[0]), flipImage(text.player[1]));
	}
	
	public void tick(LinkedList<GameObject> object) {
		// after game over the player moves no more
		if (dead) return;
		
		x += velX;
		y += velY;
		
		// facing is kept while the player stands
		if (velX > 0) facing = 1;
		else if (velX < 0) facing = -1;
		
		// Uses the flags left by the previous Collision pass; standing on a tile clears both, so
		// no speed builds up while grounded.
		if (falling || jumping) {
			velY += gravity;
			if (velY > MAX_SPEED) velY = MAX_SPEED;
		}
		
		if (velX != 0) {
			playerRight.runAnimation();
			playerLeft.runAnimation();
		}
		cam.tick(this);
		
		Collision(object);
		
		if (hud.getHealth() <= 0) {
			dead = true;
			handler.switchGameOverLevel(hud);
		}
	}
	
	private void Collision(LinkedList<GameObject> object) {
		// falling until a block is found under the feet
		falling = true;
		
		for (int i = 0; i < handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);
			
			switch (tempObject.getId()) {
			
			case Block:
			case StageBounds:
				if (getBoundsTop().intersects(tempObject.getBounds())) {
					// Snaps the head to the tile's underside; tiles are 32 tall, so a tile at y
					// 160 puts the player at y 192.
					y = tempObject.getY() + 32;
					velY = 0;
				}
				if (getBoundsBottom().intersects(tempObject.getBounds())) {
					// Rests the feet on the tile top: a tile at y 256 gives y 192, since the
					// player is 64 tall.
					y = tempObject.getY() - height;
					velY = 0;
					falling = false;
					jumping = false;
				}
				// The side strips are 5 pixels wide and stop 5 pixels short of head and feet, so a
				// tile the feet stand on never reaches them and only walls push x.
				if (getBoundsRight().intersects(tempObject.getBounds()))
					x = tempObject.getX() - width;
				if (getBoundsLeft().intersects(tempObject.getBounds()))
					x = tempObject.getX() + 32;
				break;
				
			case Enemy:
			case Enemy2:
			case Enemy3:
				if (getBounds().intersects(tempObject.getBounds()))
					hud.setHealth(hud.getHealth() - 1);
				break;
				
			case EnemyBullet:
				if (getBounds().intersects(tempObject.getBounds())) {
					hud.setHealth(hud.getHealth() - 10);
					handler.removeObject(tempObject);
				}
				break;
				
			case Coin:
				if (getBounds().intersects(tempObject.getBounds())) {
					hud.setScore(hud.getScore() + 1);
					handler.removeObject(tempObject);
				}
				break;
				
			case HealthBox:
				if (getBounds().intersects(tempObject.getBounds())) {
					hud.setHealth(hud.getHealth() + 25);
					handler.removeObject(tempObject);
				}
				break;
				
			case Flag:
				if (getBounds().intersects(tempObject.getBounds())) {
					// the next level replaces every object, this one too
					handler.switchLevel(hud);
					// Ends the pass at once, so nothing else is checked while the level switches.
					return;
				}
				break;
				
			default:
				break;
			}
		}
	}
	
	public void render(Graphics g) {
		if (facing == 1)
			playerRight.drawAnimations(g, (int) x, (int) y, (int) width, (int) height);
		else
			playerLeft.drawAnimations(g, (int) x, (int) y, (int) width, (int) height);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, (int) width, (int) height);
	}
	public Rectangle getBoundsTop() {
		// Top and bottom boxes are the upper and lower halves, inset to x + 8 .. x + 24. At x 100,
		// y 200 the bottom box covers 108..124 by 232..264, so a wall touching only the outer 8
		// pixels on either side causes no vertical snap.
		return new Rectangle((int) x + 8, (int) y, (int) width / 2, (int) height / 2);
	}
	public Rectangle getBoundsBottom() {
		return new Rectangle((int) x + 8, (int) y + (int) height / 2, (int) width / 2, (int) height / 2);
	}
	public Rectangle getBoundsRight() {
		return new Rectangle((int) x + (int) width - 5, (int) y + 5, 5, (int) height - 10);
	}
	public Rectangle getBoundsLeft() {
		return new Rectangle((int) x, (int) y + 5, 5, (int) height - 10);
	}
}
