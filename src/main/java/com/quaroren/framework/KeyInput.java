/*
 * Turns key events into player actions by scanning the handler's objects and, for each Player,
 * setting velocities or spawning a Bullet. One shared timestamp spaces shots at least 250 ms
 * apart, and Escape exits with status 1.
 */
package com.quaroren.framework;

import com.quaroren.objects.Bullet;
import com.quaroren.window.Handler;
import com.quaroren.window.SimpleAudioPlayer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyInput extends KeyAdapter {
	
	Handler handler;
	private long lastTime = System.currentTimeMillis();
	private long now;
	private long cooldown = 250;
	
	public KeyInput (Handler handler) {	
		this.handler = handler;		
	}
	
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();
		
		long delta;
	
		now = System.currentTimeMillis();
		delta = now - lastTime;
		
		for (int i=0; i<handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);

			if (tempObject.getId() == ObjectId.Player) {
				//Key events for player
				if (key == KeyEvent.VK_D) 
					tempObject.setVelX(5);
				if (key == KeyEvent.VK_A) 
					tempObject.setVelX(-5);
				// The jumping flag blocks a second upward impulse in mid-air; a failed jump sound
				// only prints a trace and the jump still happens.
				if (key == KeyEvent.VK_W & !tempObject.isJumping()) {
					tempObject.setJumping(true);
					try {
						SimpleAudioPlayer audioPlayer = new SimpleAudioPlayer("/jump.wav", false);
						audioPlayer.play();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					tempObject.setVelY(-14);
				}
					
				if (key == KeyEvent.VK_SPACE) {
					if (delta >= cooldown) {
						// The bullet starts 24 pixels below the player's y, and its velocity is 10
						// times getFacing(), so a facing of -1 gives -10.
						handler.addObject(new Bullet(tempObject.getX(), tempObject.getY() + 24, ObjectId.Bullet, 10 * tempObject.getFacing(), handler));
						try {
							SimpleAudioPlayer audioPlayer = new SimpleAudioPlayer("/arrow.wav", false);
							audioPlayer.play();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// Advanced only when a shot fires, and it starts at construction time;
						// after a shot at 0 ms, presses at 100 and 200 ms are refused and one at
						// 260 ms fires.
						lastTime = now;
					}
				}
				
			}	
		}
		// Escape quits the game
		if (key == KeyEvent.VK_ESCAPE) System.exit(1);		
		
	}
	
	/**
	 * Releasing either D or A zeroes horizontal velocity, even while the opposite key is still
	 * held.
	 */
	public void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		
		for (int i=0; i<handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);

			if (tempObject.getId() == ObjectId.Player) {
				if (key == KeyEvent.VK_D) 
					tempObject.setVelX(0);
				if (key == KeyEvent.VK_A) 
					tempObject.setVelX(0);
			}
		}
	}
}
