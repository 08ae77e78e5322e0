/*
 * Moves a projectile in a straight line, draws an arrow image rotated to its heading, and removes
 * it from the handler once its total travel passes 400. The constructor turns the given difference
 * vector into an angle and a per-tick velocity. Each tick then advances the position, steps the
 * animation and checks the handler's objects for overlaps.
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

public class EnemyBullet extends GameObject{

	Texture text = Game.getInstance();
	private Handler handler;
	/**
	 * startDistance grows by velocity each tick, so with velocity 8 it reaches 400 after tick 50
	 * and passes it on tick 51, which removes the bullet.
	 */
	private float maxDistance = 400f, startDistance = 0;
	private float dif_x, dif_y, velocity, angle;
	private Animations bulletleft;
	SimpleAudioPlayer audioDamageEnemy = null;
	SimpleAudioPlayer audioDamage2Enemy = null;
	
	public EnemyBullet(float x, float y, ObjectId id, int velocity,  float dif_x, float dif_y, Handler handler) {
		super(x, y, id);
		
		this.velocity = velocity;
		this.dif_x = dif_x;
		this.dif_y = dif_y;
		this.handler = handler;
		
		bulletleft = new Animations(1, text.arrow[1]);
		
		calculateAngle();
	}
	
	/**
	 * atan2 gives the heading in degrees, and the velocity is negated, so the bullet travels
	 * against (dif_x, dif_y): dif (1, 0) with velocity 5 gives angle 0, velX -5 and velY 0.
	 */
	private void calculateAngle () {
		
		angle = (float) Math.toDegrees(Math.atan2(dif_y, dif_x));
		
		// Maps negative headings into 0–360, so -90 becomes 270; cos and sin give the same result
		// either way, so this only changes the rotation passed to the drawing call.
		if (angle < 0) angle += 360;
		
		velX = -(float) (velocity * Math.cos(Math.toRadians(angle)));
		velY = -(float) (velocity * Math.sin(Math.toRadians(angle)));
	}
	
	public void tick(LinkedList<GameObject> object) {
		
		// The whole travel counts toward maxDistance. The bullet still moves and checks
		// collisions on the tick it is removed.
		if (Math.abs(startDistance += velocity) > maxDistance) {
			handler.removeObject(this);
		}
		
		this.x += velX;
		this.y += velY;
		
		bulletleft.runAnimation();
		Collision(object);
	}

	public void render(Graphics g) {
		
		bulletleft.drawAnimationsByDegrees(g, (int)x, (int)y, 0, 32, 32, angle);	
	}
	
	private void Collision(LinkedList<GameObject> object) {
		for(int i = 0; i < handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);
			
			if(getBounds().intersects(tempObject.getBounds())) {
				switch(tempObject.getId()) {
				case Player:
					break;
				}
			}
		}
	}
	
	public Rectangle getBounds() {
		// The hitbox is 16×16 from the top-left corner, while render draws the image at 32×32.
		return new Rectangle((int)x, (int)y, 16, 16);
	}
}
