/*
 * Pick-up that only animates itself; Player's collision pass removes it and adds a point to the
 * score when their boxes overlap.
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

/**
 * Animated coin that the player picks up.
 */
public class Coin extends GameObject {
	
	Texture text = Game.getInstance();
	private Animations coin;
	
	public Coin(float x, float y, int type, ObjectId id, Handler handler) {
		super(x, y, id);
		
		// Speed 10 holds each of the two coin frames for ten ticks, so one full cycle takes 20
		// ticks.
		coin = new Animations(10, text.coin);
	}
	
	public void tick(LinkedList<GameObject> object) {
		coin.runAnimation();
	}
	
	public void render(Graphics g) {
		coin.drawAnimations(g, (int) x, (int) y, 32, 32);
	}
	
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 32, 32);
	}
}
