/*
 * Invisible border tile: it never moves and draws nothing, yet Player and Enemy treat its 32x32
 * box like a Block, so it stops movement at level edges.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * Invisible solid 32x32 tile on the edges of a level, that nothing passes.
 */
public class StageBounds extends GameObject {
	
	public StageBounds(float x, float y, ObjectId id) {
		super(x, y, id);
	}
	
	public void tick(LinkedList<GameObject> object) {
		
	}
	
	public void render(Graphics g) {
		
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 32, 32);
	}
}
