/*
 * Flying enemy that moves only sideways at a constant 2 pixels per tick; its y never changes. Each
 * tick it steps first and then scans the handler's list, so any reversal reacts to the position it
 * just took. The health bar is drawn above it, and Player's own contact check is what costs the
 * player health.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;
import com.quaroren.window.HpBar;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * Bat with 2 hp. It flies to and fro at its height and turns back at blocks and stage bounds.
 */
public class Enemy extends GameObject {
	
	Texture text = Game.getInstance();
	private float speed = 2f;
	private Handler handler;
	private Animations bat;
	public HpBar hpBar;
	
	public Enemy(float x, float y, ObjectId id, Handler handler) {
		super(x, y, id);
		this.handler = handler;
		
		// Starts flying left.
		setVelX(-speed);
		bat = new Animations(6, text.bat);
		hpBar = new HpBar(2);
	}
	
	public void tick(LinkedList<GameObject> object) {
		x += velX;
		bat.runAnimation();
		
		for (int i = 0; i < handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);
			
			if ((tempObject.getId() == ObjectId.Block || tempObject.getId() == ObjectId.StageBounds)
					&& getBounds().intersects(tempObject.getBounds())) {
				// step back out of the block and fly the other way
				x -= velX;
				// Undoing the step and flipping the sign keeps it clear of the obstacle. Starting
				// at x 100 beside a block spanning 70 to 102, the step to 98 hits, x returns to
				// 100 with velX +2, and the next tick reaches 102, past the block.
				setVelX(-velX);
				// Stopping at the first hit keeps two overlapping tiles from flipping it twice,
				// back to its old direction.
				break;
			}
		}
	}
	
	public void render(Graphics g) {
		hpBar.render(g, (int) x, (int) y - 16);
		bat.drawAnimations(g, (int) x, (int) y, 32, 32);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 32, 32);
	}
}
