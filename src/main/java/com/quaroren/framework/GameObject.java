/*
 * Common state and contract for everything the game loop moves and draws: position, velocity, the
 * falling and jumping flags, and facing. Each subclass supplies tick, which receives the object
 * list every step, along with render and getBounds, the box used for every overlap test. flipImage
 * builds left-facing frames from right-facing ones.
 */
package com.quaroren.framework;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

/**
 * Base of every object in the handler. facing is 1 for right and -1 for left.
 */
public abstract class GameObject {
	
	protected float x, y;
	protected float velX = 0, velY = 0;
	/**
	 * Starts true, so Player applies gravity on its first tick until its collision pass finds
	 * ground under it.
	 */
	protected boolean falling = true;
	protected boolean jumping = false;
	protected int facing = 1;
	protected ObjectId id;
	
	public GameObject(float x, float y, ObjectId id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}
	
	public abstract void tick(LinkedList<GameObject> object);
	public abstract void render(Graphics g);
	public abstract Rectangle getBounds();
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public void setVelX(float velX) {
		this.velX = velX;
	}
	
	public void setVelY(float velY) {
		this.velY = velY;
	}
	
	public boolean isJumping() {
		return jumping;
	}
	
	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}
	
	public int getFacing() {
		return facing;
	}
	
	public ObjectId getId() {
		return id;
	}
	
	// Mirrors the image left to right
	public BufferedImage flipImage(BufferedImage image) {
		// Scaling by -1 and then shifting by the width maps column x to width - x. With width 32,
		// column 0 lands at 32 and column 32 at 0, so the mirror stays inside the image.
		AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
		tx.translate(-image.getWidth(), 0);
		// Nearest neighbour copies pixels without blending. A null destination makes filter return
		// a new image, leaving the source frame as it was.
		return new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(image, null);
	}
}
