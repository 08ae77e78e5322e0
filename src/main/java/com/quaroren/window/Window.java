/*
 * Puts the game canvas in a fixed-size frame and starts it; pack runs before start, so the canvas
 * already has its size when init reads getWidth and getHeight.
 */
package com.quaroren.window;

import java.awt.Dimension;

import javax.swing.JFrame;

public class Window {
	
	public Window(int w, int h, String title, Game game) {
		game.setPreferredSize(new Dimension(w, h));
		
		JFrame frame = new JFrame(title);
		frame.add(game);
		frame.pack();
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		game.start();
	}
}
