/*
 * Static scenery tile: nothing changes on tick, it draws the block frame picked by its type, and
 * it reports a fixed 32x32 box that Player and Enemy treat as solid.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * Solid 32x32 tile. Type 0 is a low block, 1 a high one.
 */
public class Block extends GameObject {
	
	Texture text = Game.getInstance();
	private int type;
	
	public Block(float x, float y, int type, ObjectId id, Handler handler) {
		super(x, y, id);
		this.type = type;
	}
	
	public void tick(LinkedList<GameObject> object) {
		
	}
	
	public void render(Graphics g) {
		// type indexes a two-element array, so any value other than 0 or 1 throws here.
		g.drawImage(text.block[type], (int) x, (int) y, null);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 32, 32);
	}
}
