/*
 * A player projectile that moves by its horizontal velocity each tick. It removes itself after
 * travelling more than 400 pixels, or on touching a Block or an enemy of the three handled kinds.
 * An enemy it hits loses one hit point and is removed once its bar reaches zero. The three hit
 * sounds are loaded once per bullet and played only if loading succeeded.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;
import com.quaroren.window.SimpleAudioPlayer;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

public class Bullet extends GameObject {
	
	Texture text = Game.getInstance();
	
	private Handler handler;
	
	private float maxDistance = 400f;
	private float startDistance = 0f;
	
	private Animations bulletleft;
	private Animations bulletright;
	
	SimpleAudioPlayer audioDamageEnemy = null;
	SimpleAudioPlayer audioDamage2Enemy = null;
	SimpleAudioPlayer damage = null;
	
	public Bullet (float x, float y, ObjectId id, int velX, Handler handler) {
		super (x, y, id);
		this.velX = velX;
		this.handler = handler;
			
		bulletleft = new Animations(1, text.arrow[1]);
		bulletright = new Animations(1, text.arrow[0]);
		
		try {
			audioDamageEnemy = new SimpleAudioPlayer("/batsdamage.wav", false);
			audioDamage2Enemy = new SimpleAudioPlayer("/enemy2damage.wav", false);
			damage = new SimpleAudioPlayer("/damage.wav", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void tick(LinkedList<GameObject> object) {
		
		// The distance counter is bumped inside the test: at 10 per tick it reads 400 after 40
		// ticks and triggers removal on the 41st, while x still moves on that tick.
		if (Math.abs(startDistance += velX) > maxDistance) handler.removeObject(this);
		x += velX;
		bulletleft.runAnimation();
		bulletright.runAnimation();
		Collision(object);
		
	}

	public void render(Graphics g) {
		
		if (velX > 0)
			bulletright.drawAnimations(g, (int) x, (int) y, 32, 32);
		else if (velX < 0)
			bulletleft.drawAnimations(g, (int) x, (int) y, 32, 32);
		
	}
	
	private void Collision(LinkedList<GameObject> object) { //collision with different objects
		for (int i=0; i<handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);
			
			if (getBounds().intersects(tempObject.getBounds())) { 
				
				switch(tempObject.getId()) {
					
					case Block:
						handler.removeObject(this);
					break;
					
					case Enemy:
						
						Enemy enemy = (Enemy) tempObject;
						// Checking hp first keeps an emptied bar from dropping further; an enemy
						// at 1 hp goes to 0 and is removed by this same hit.
						if (enemy.hpBar.getHp() > 0) 
							enemy.hpBar.rmHP(1);
						if (enemy.hpBar.getHp() <= 0) {
							handler.removeObject(tempObject);
						}
						if(audioDamageEnemy!=null)
						audioDamageEnemy.play();
						handler.removeObject(this);
					break;
					
					case Enemy2:
						Enemy2 enemy2 = (Enemy2) tempObject;
						if (enemy2.hpBar.getHp() > 0) 
							enemy2.hpBar.rmHP(1);
						if (enemy2.hpBar.getHp() <= 0) {
							handler.removeObject(tempObject);
						}
						if(audioDamage2Enemy!=null)
						audioDamage2Enemy.play();
						handler.removeObject(this);
					break;
					
					case Enemy3:
						Enemy3 enemy3 = (Enemy3) tempObject;
						if (enemy3.hpBar.getHp() > 0) 
							enemy3.hpBar.rmHP(1);
						if (enemy3.hpBar.getHp() <= 0) {
							handler.removeObject(tempObject);
						}
						if(damage!=null)
						damage.play();
						handler.removeObject(this);
					break;
				}
			}
		}
	}
	
	public Rectangle getBounds() {
		// A 16x16 box at the top-left of the 32x32 sprite drawn in render, so only that corner
		// registers hits.
		return new Rectangle((int) x, (int) y, 16, 16); //hitbox of the bullet
	}

}
