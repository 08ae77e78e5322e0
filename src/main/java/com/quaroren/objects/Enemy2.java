/*
 * A walking enemy that moves 1.5 pixels per tick horizontally, reverses at walls and ground edges,
 * and accelerates downward while no block touches it. Its first render builds a cached list of
 * edge blocks and Enemy2 objects, and tick's collision pass reads only that list, so nothing
 * collides until a render has run. Separate rectangles inside the 32x32 sprite give top, bottom,
 * left, right and forward-ground contacts.
 */
package com.quaroren.objects;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.framework.Texture;
import com.quaroren.window.Animations;
import com.quaroren.window.Game;
import com.quaroren.window.Handler;
import com.quaroren.window.HpBar;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.LinkedList;

public class Enemy2 extends GameObject {
	
	Texture text = Game.getInstance();
	float distance, dif_x, dif_y;
	
	private float gravity = 0.1f;
	float speed = 1.5f;
	private Handler handler;
	private Animations enemy2right;
	private Animations enemy2left;
	public HpBar hpBar;
	
	private LinkedList<GameObject> relevantObjects = new LinkedList<GameObject>();
	
	float width = 32, height = 32;
	
	public Enemy2(float x, float y, ObjectId id, Handler handler) {
		super(x, y, id);
		this.handler = handler;
		
		falling = false;
		setVelX(-speed);
		
		enemy2left = new Animations(4, text.enemy2[0], text.enemy2[1], text.enemy2[2], text.enemy2[3]);
		enemy2right = new Animations(4, text.enemy2[5], text.enemy2[6], text.enemy2[7], text.enemy2[8]);
		
		hpBar = new HpBar(3);
	}
	
	public void tick(LinkedList<GameObject> object) {
		x += velX;
		y += velY;
		
		if (falling) velY += gravity;
		
		enemy2left.runAnimation();
		enemy2right.runAnimation();
		
		collision(object);

	}

	public void render(Graphics g) {
		hpBar.render(g, (int) x, (int) y - 16);
		
		// The render that fills the cache draws no sprite; drawing starts on the next render.
		if (!relevantObjects.isEmpty()) {
			for(GameObject tempObject : relevantObjects) {
				if (tempObject.getId() == this.getId()) {
					if (Math.abs(tempObject.getX()- x) > Math.abs(tempObject.getY()- y)) {}
					
					if (velX > 0)
					enemy2right.drawAnimations(g, (int) x, (int) y, 0);
					else if (velX < 0)
						enemy2left.drawAnimations(g, (int) x, (int) y, 0);

				}
			
			}
		}
		else {
		// collect the blocks to collide with and the enemies of this kind
		for (int i=0; i<handler.object.size(); i++) {
			GameObject tempObject = handler.object.get(i);

			if (tempObject.getId() == ObjectId.Block) {
				boolean blockOnTop = false;
				boolean blockOnLeft = false;
				boolean blockOnRight = false;
				// Neighbours are matched by exact float equality at 32-pixel offsets. The nested
				// scan grows with the square of the object count but runs only while the cache is
				// empty.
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
					// A block at (64, 320) with blocks at (32, 320), (96, 320) and (64, 288) is
					// skipped, since all three neighbours exist.
					relevantObjects.add(tempObject);
				}
			}
			 	// Every Enemy2, this one included, joins the list.
			 	if (tempObject.getId() == this.getId()) relevantObjects.add(tempObject);
			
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
			 if (tempObject.getId() == ObjectId.Block) {
				if (getBoundsTop().intersects(tempObject.getBounds())) {
					y = tempObject.getY() + 32.0f;
				}
				if (getBoundsBottomFront().intersects(tempObject.getBounds())) {
					blockIntersectFrontCount++;
				}
				// Any untouched block sets falling, and only the check after the loop clears it,
				// so the enemy ends the pass grounded whenever it overlaps at least one block.
				if (getBounds().intersects(tempObject.getBounds()))
					blockIntersectCount++;
				else falling = true; //not touching this block, so start falling
				if (getBoundsBottom().intersects(tempObject.getBounds())) {
					// Puts the feet on the block's top edge, since height is 32.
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
			// The forward probe is 34 wide, so on a continuous row of 32-pixel blocks it overlaps
			// two; overlapping exactly one means the ground ends ahead, and the enemy turns.
			if (blockIntersectFrontCount == 1) {
				if (velX < 0)
					setVelX(speed);
				else if (velX > 0)
					setVelX(-speed);
			}
		}
	}
	
	public Rectangle getBounds() {
		// At (100, 200) this gives (108, 204, 16, 32); the box reaches 4 pixels below the sprite,
		// so standing on a block still counts as overlapping it.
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
		// The offset is -15 either way, so at (100, 200) the probe is (93, 221, 34, 16), reaching
		// 5 pixels below the feet.
		return new Rectangle((int) ( (int) x + width/2 - (width / 2)/2 ) + (velX > 0 ? -15 : -15), (int) y +  (int) (height / 2) + 5, (int) width + 2, (int) height / 2);
		 //varies depending on bounding box and sprite
	}


}
