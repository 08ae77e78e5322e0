/*
 * Goal marker that neither moves nor acts itself; it draws the single flag frame in a 32x32 box,
 * and Player's collision pass triggers the level change when it overlaps that box.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Game;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * End flag of a level; the player touching it moves on to the next level.
 */
public class Flag extends GameObject {
	
	Texture text = Game.getInstance();
	
	public Flag(float x, float y, ObjectId id) {
		super(x, y, id);
	}
	
	public void tick(LinkedList<GameObject> object) {
		
	}
	
	public void render(Graphics g) {
		g.drawImage(text.flag[0], (int) x, (int) y, null);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 32, 32);
	}
}
