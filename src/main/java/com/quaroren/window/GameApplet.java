/*
 * Entry point that opens an 800×800 window hosting a new Game.
 */
package com.quaroren.window;

import java.applet.Applet;

public class GameApplet extends Applet{

	public static void main(String[] args) {
		new Window(800, 800, "Platform Game", new Game());
	}

}
