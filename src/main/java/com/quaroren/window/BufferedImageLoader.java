/*
 * Loads a classpath image through ImageIO; on IOException it prints the trace and returns the
 * field's earlier value, which is null for a fresh loader.
 */
package com.quaroren.window;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BufferedImageLoader {
	
	private BufferedImage image;
	
	// Reads an image from the classpath, for example "/levelA.png"
	public BufferedImage loadImage(String path) {
		try {
			image = ImageIO.read(getClass().getResource(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
