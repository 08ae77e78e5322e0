/*
 * Draws a single-frame health-box image at 32×32 and reports a full hitbox and a smaller bottom
 * hitbox; it moves only by velX/velY, which nothing in this class sets.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

public class HealthBox extends GameObject {
	
	Texture text = Game.getInstance();
	
	private Animations health;
	
	private float width = 32, height = 32;
	
	public HealthBox(float x, float y, ObjectId id, Handler handler) {
		super(x, y, id);
		
		health = new Animations(1, text.healthBox[0]);
	}
	
	public void tick(LinkedList<GameObject> object) {
		
		x += velX;
		y += velY;
		
		health.runAnimation();
	}

	public void render(Graphics g) {
		health.drawAnimations(g, (int)x, (int)y, 32, 32);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int)x, (int)y, 32, 32);
	}
	
	public Rectangle getBoundsBottom() {
		// The bottom box is half size, centred horizontally and covering the lower half: at (0,0)
		// it starts at x = 0 + 16 - 8 = 8, y = 16, and is 16×16.
		return new Rectangle((int)( (int)x + width / 2 - width / 2 / 2), (int)((int)y + height / 2), (int)width/2, (int)height/2);
	}
}
