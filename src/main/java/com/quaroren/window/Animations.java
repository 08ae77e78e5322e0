/*
 * Frame cycler shared by the animated objects: the owner calls runAnimation once per tick and one
 * of the draw methods each frame, which paints whichever frame is current.
 */
package com.quaroren.window;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Steps through its frames, one frame every speed calls of runAnimation.
 */
public class Animations {
	
	private int speed;
	private int index = 0;
	private int count = 0;
	private BufferedImage[] images;
	private BufferedImage currentImg;
	
	public Animations(int speed, BufferedImage... frames) {
		this.speed = speed;
		images = frames;
		currentImg = images[0];
	}
	
	/**
	 * index counts calls and count is the frame shown. With speed 5 and two frames, the frame
	 * switches on calls 5, 10 and 15, going 1, 0, 1, as the modulo wraps back to the first.
	 */
	public void runAnimation() {
		index++;
		if (index >= speed) {
			index = 0;
			count = (count + 1) % images.length;
			currentImg = images[count];
		}
	}
	
	// Draws the frame at its own size, offset pixels to the right
	public void drawAnimations(Graphics g, int x, int y, int offset) {
		g.drawImage(currentImg, x + offset, y, null);
	}
	
	public void drawAnimations(Graphics g, int x, int y, int scaleX, int scaleY) {
		g.drawImage(currentImg, x, y, scaleX, scaleY, null);
	}
	
	// Draws the frame turned by angle degrees about its centre
	public void drawAnimationsByDegrees(Graphics g, int x, int y, int offset, int scaleX, int scaleY, float angle) {
		Graphics2D g2d = (Graphics2D) g;
		AffineTransform old = g2d.getTransform();
		g2d.rotate(Math.toRadians(angle), x + offset + scaleX / 2, y + scaleY / 2);
		g2d.drawImage(currentImg, x + offset, y, scaleX, scaleY, null);
		// Restoring the saved transform keeps the rotation off everything drawn afterwards with
		// this Graphics.
		g2d.setTransform(old);
	}
}
