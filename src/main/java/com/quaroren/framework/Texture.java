/*
 * Loads the sprite sheet once and slices it into the public frame arrays that objects read through
 * Game.getInstance. The constructor fills every array in sheet-row order, each one through
 * cutFrames.
 */
package com.quaroren.framework;

import com.quaroren.window.BufferedImageLoader;

import java.awt.image.BufferedImage;

/**
 * Cuts every frame out of the sprite sheet. Each kind has a row of the sheet, 64 pixels high,
 * and its frames stand side by side, 32 pixels wide.
 */
public class Texture {
	
	private BufferedImage sheet = null;
	
	public BufferedImage[] block = new BufferedImage[2];		// [0] low, [1] high
	public BufferedImage[] player = new BufferedImage[2];
	public BufferedImage[] coin = new BufferedImage[2];
	public BufferedImage[] bat = new BufferedImage[2];
	public BufferedImage[] flag = new BufferedImage[1];
	public BufferedImage[] arrow = new BufferedImage[2];		// [0] right, [1] left
	public BufferedImage[] healthBox = new BufferedImage[1];
	public BufferedImage[] enemy2 = new BufferedImage[9];		// [0..3] left, [5..8] right
	public BufferedImage[] enemy3 = new BufferedImage[9];
	
	public Texture() {
		BufferedImageLoader loader = new BufferedImageLoader();
		sheet = loader.loadImage("/sprites.png");
		
		cutFrames(block, 0, 32);
		cutFrames(player, 1, 64);
		cutFrames(coin, 2, 32);
		cutFrames(bat, 3, 32);
		cutFrames(flag, 4, 32);
		cutFrames(arrow, 5, 32);
		cutFrames(healthBox, 6, 32);
		cutFrames(enemy2, 7, 32);
		cutFrames(enemy3, 8, 64);
	}
	
	/**
	 * Frame i of a row comes from (i * 32, row * 64). For example, player on row 1 gives (0, 64)
	 * and (32, 64), each 32x64, while a height of 32 takes only the top half of the row. The sheet
	 * must reach 288 pixels wide for the nine-frame arrays and 576 high for row 8 at full height,
	 * or getSubimage throws.
	 */
	private void cutFrames(BufferedImage[] frames, int row, int height) {
		for (int i = 0; i < frames.length; i++)
			frames[i] = sheet.getSubimage(i * 32, row * 64, 32, height);
	}
}
