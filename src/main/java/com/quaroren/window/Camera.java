/*
 * Holds the view offset that Game translates by before drawing the world.
 */
package com.quaroren.window;

import com.quaroren.framework.GameObject;

public class Camera {
	
	private float x, y;
	
	public Camera(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	// Keeps the player in the middle of the view
	public void tick(GameObject player) {
		// With WIDTH 800, a player at x 1000 gives -600, and the translate then puts that player
		// at screen x 400, the middle.
		x = -player.getX() + Game.WIDTH / 2;
		y = -player.getY() + Game.HEIGHT / 2;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public void setX(float x) {
		this.x = x;
	}
}
