/*
 * A 32 by 64 enemy with a four-point hp bar that patrols while the player is more than 400 pixels
 * away. Otherwise it stands, faces the player and fires an EnemyBullet at most once per second.
 * tick fills a cached list of edge blocks, Enemy3 objects and the player while that list is empty,
 * and collision refreshes the player offset and distance from it every tick. render reads that
 * distance to pick the walk animation or the firing pose, and there velocity is turned toward the
 * player and shots are spawned.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;
import com.quaroren.window.HpBar;
import com.quaroren.window.SimpleAudioPlayer;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

public class Enemy3 extends GameObject {
	
	Texture text = Game.getInstance();
	float distance, distanceRange = 400, dif_x, dif_y;
	
	private float gravity = 0.1f;
	private float speed = 1.5f;
	
	private LinkedList<GameObject> relevantObjects = new LinkedList<GameObject>();
	private long lastTime = System.currentTimeMillis();
	private long now;
	private long cooldown = 1000;
	private Handler handler;
	private Animations enemy3right;
	private Animations enemy3left;
	public HpBar hpBar;
	
	private float width = 32, height = 64;
	
	public Enemy3(float x, float y, ObjectId id, Handler handler) {
		super(x, y, id);
		this.handler = handler;
		
		falling = false;
		setVelX(-speed);
		
		enemy3left = new Animations(4, flipImage(text.enemy3[0]), flipImage(text.enemy3[1]), flipImage(text.enemy3[2]), flipImage(text.enemy3[3]));
		enemy3right = new Animations(4, text.enemy3[5], text.enemy3[6], text.enemy3[7], text.enemy3[8]);
		
		hpBar = new HpBar(4);
	}
	
	public void tick(LinkedList<GameObject> object) {
		
		// Facing follows dif_x from the previous tick. With the enemy at x 300, a player at 200
		// gives 300-200-32 = 68, so facing is 1; a player at 290 gives -22, so facing is -1;
		// exactly 0 keeps the old facing.
		if (dif_x <0)
			facing = -1;
		else if (dif_x >0) 
			facing = 1;
		
		if (falling) velY += gravity;
	
		// Filled only while empty, so blocks or players added after the first tick never enter it.
		if (relevantObjects.isEmpty()) {
		for (int i=0; i<handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);

			if (tempObject.getId() == ObjectId.Block) {
				boolean blockOnTop = false;
				boolean blockOnLeft = false;
				boolean blockOnRight = false;
				for (int j=0; j<handler.object.size(); j++) {
					GameObject tempObject2 = handler.object.get(j);
					if(tempObject2.getId() == ObjectId.Block) {
						float x = tempObject.getX();
						float y = tempObject.getY();
						float x2 = tempObject2.getX();
						float y2 = tempObject2.getY();
						if (x == x2 && y - 32 == y2)
							blockOnTop = true;
						if (x - 32 == x2 && y == y2)
							blockOnLeft = true;
						if (x + 32 == x2 && y == y2)
							blockOnRight = true;
					}
				}
				// only blocks missing a neighbour on top, left or right are kept
				if (!blockOnLeft || !blockOnRight || !blockOnTop) {
					relevantObjects.add(tempObject);
				}
			}
			if (tempObject.getId() == ObjectId.Enemy3) {
				relevantObjects.add(tempObject);
			} 
			if(tempObject.getId() == ObjectId.Player) {
				relevantObjects.add(tempObject);
				dif_x = x - tempObject.getX() - width;
				dif_y = y - tempObject.getY();
				// Distance between top-left corners; with no Player present it stays 0, so the
				// enemy never walks.
				distance =(float) Math.sqrt((x - tempObject.getX()) * (x - tempObject.getX()) + (y - tempObject.getY()) * (y - tempObject.getY()));
			}
		}
	}
	// only walks while the player is out of range
	if (distance > distanceRange) {
		
		// Position, falling included, changes only when the player is far. Offsets of 300 and 400
		// give distance 500, over 400, so it moves; an offset of 300 alone gives 300 and it holds
		// still.
		x += velX;
		y += velY;
		
	}
		
	enemy3left.runAnimation();
	enemy3right.runAnimation();
		
	collision(object);
	}
	
	public void render(Graphics g) {
		hpBar.render(g, (int) x, (int) y - 16);
			// The break after the first Enemy3 entry means the sprite is drawn and the cooldown
			// checked once per render.
			for(GameObject tempObject : relevantObjects) {
				if (tempObject.getId() == this.getId()) {
					if (Math.abs(tempObject.getX()- x) > Math.abs(tempObject.getY()- y)) {}
					
					if (distance > distanceRange) {
						if (velX > 0)
							enemy3right.drawAnimations(g, (int) x, (int) y, 0);
							else if (velX < 0)
							enemy3left.drawAnimations(g, (int) x, (int) y, 0);
					}
			
				else {	if (facing == 1) {
						g.drawImage(flipImage(text.enemy3[0]), (int) x, (int) y, 32, 64, null);
						setVelX(-speed);
							}
						else if (facing == -1) {
							g.drawImage(text.enemy3[0], (int) x, (int) y, 32, 64, null);
					setVelX(speed);
						}
						now = System.currentTimeMillis();
						long delta = now - lastTime;
						// lastTime starts at construction, so the first shot comes at least 1000
						// ms after the enemy is created, then at most one per 1000 ms.
						if (delta >= cooldown) {
							// Spawned 24 pixels below the top with speed 10 and the offsets
							// collision last computed.
							handler.addObject(new EnemyBullet(x, y + 24, ObjectId.EnemyBullet, 10, dif_x, dif_y, handler));
							try {
								SimpleAudioPlayer audioPlayer = new SimpleAudioPlayer("/arrow.wav", false);
								audioPlayer.play();
							} catch (Exception e) {
								e.printStackTrace();
							}
							lastTime = now;
						}
					}
					break;
		}
	}
}

private void collision(LinkedList<GameObject> object) {
	int blockIntersectCount = 0;
	int blockIntersectFrontCount = 0;
	for (int i=0; i<relevantObjects.size(); i++) {
		GameObject tempObject = null;
		try {
			tempObject = relevantObjects.get(i);
		}catch (IndexOutOfBoundsException e) {
			try {
				tempObject = relevantObjects.get(i-1);
			} catch (IndexOutOfBoundsException e1) {
				tempObject = relevantObjects.get(i-2); // error handling through try catch till '> 2';
			}
		}
		 if(tempObject.getId() == ObjectId.Player) {
				dif_x = x - tempObject.getX() - width; // gets needed values to calculate firing arrow in enemy bullet
				dif_y = y - tempObject.getY();
				distance =(float) Math.sqrt((x - tempObject.getX()) * (x - tempObject.getX()) + (y - tempObject.getY()) * (y - tempObject.getY()));// pythagoras
		 }
		 if (tempObject.getId() == ObjectId.Block) {
			if (getBoundsTop().intersects(tempObject.getBounds())) {
				y = tempObject.getY() + 32.0f;
			}
			if (getBoundsBottomFront().intersects(tempObject.getBounds())) {
				blockIntersectFrontCount++;
			}
			if (getBounds().intersects(tempObject.getBounds()))
				blockIntersectCount++;
			else falling = true; //not touching this block, so start falling
			if (getBoundsBottom().intersects(tempObject.getBounds())) {
				// With height 64 this stands the sprite on the block's top edge.
				y = tempObject.getY() - height;
			}
			if (getBoundsRight().intersects(tempObject.getBounds())) {
				x = tempObject.getX() - width;
				if (velX > 0) 
					setVelX(-speed);
			}
			if (getBoundsLeft().intersects(tempObject.getBounds())) {
				x = tempObject.getX() + 32.0f;
				if (velX < 0)
					setVelX(speed);
			}
		}
	}
	if (blockIntersectCount > 0) {
		velY = 0;
		falling = false;
		// Same edge turn as the walking enemy: the 34-wide probe overlaps only one block where the
		// ground ends ahead.
		if (blockIntersectFrontCount == 1) {
			if (velX < 0)
				setVelX(speed);
			else if (velX > 0)
				setVelX(-speed);
		}
	}
}
public Rectangle getBounds() {
	// At (100, 200) this gives (108, 208, 16, 64), reaching 8 pixels below the feet at 264, so a
	// block underfoot counts as touched.
	return new Rectangle((int) ( (int) x + width/2 - (width / 2)/2 ), (int) ( (int) y + height/8), (int) width / 2, (int) height);
}
public Rectangle getBoundsLeft() {
	return new Rectangle((int) x, (int) y + 5, 5, (int) height - 10);
}
public Rectangle getBoundsRight() {
	return new Rectangle((int) x + (int) width - 5, (int) y + 5, 5, (int) height - 10);
}
public Rectangle getBoundsTop() {
	return new Rectangle((int) ( (int) x + width/2 - (width / 2)/2 ), (int) y, (int) width / 2, (int) height / 2);
}
public Rectangle getBoundsBottom() {
	return new Rectangle((int) ( (int) x + width/2 - (width / 2)/2 ), (int) y + (int) (height / 2), (int) width / 2, (int) height / 2);
}
public Rectangle getBoundsBottomFront() {
	// At (100, 200) the probe is (93, 237, 34, 32), reaching 5 pixels below the feet.
	return new Rectangle((int) ( (int) x + width/2 - (width / 2)/2 ) + (velX > 0 ? -15 : -15), (int) y +  (int) (height / 2) + 5, (int) width + 2, (int) height / 2);
	 //varies depending on bounding box and sprite
}

}
