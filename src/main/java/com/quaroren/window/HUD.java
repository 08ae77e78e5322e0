/*
 * Keeps score, high score, health and a display mode in static fields shared by every HUD
 * instance. It draws the score and health bar during play (mode 0), or a won (1) or game-over (2)
 * message with a Menu box. tick clamps health to 0–100 and sets the bar's green value from it.
 */
package com.quaroren.window;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;

public class HUD extends MouseAdapter{
	
	
	private static int score = 0;
	private static int highScore = 0;
	private static float health = 100;
	/**
	 * Always health × 2, so 100 health gives green 200 and 50 health gives 100.
	 */
	private static float greenVal = 255;
	private static int hudMode = 0;
	
	public void tick() {
		// The int cast drops any fractional health before clamping, so 99.7 goes in as 99.
		health = Game.clamp((int)health, 0, 100);
		greenVal = health * 2;
	}
	
	public void render(Graphics g){
		switch(hudMode) {
		case 0: //Game Playing HUD
			
			g.setColor(Color.WHITE);
			g.setFont(new Font("Broadway", Font.BOLD, 20));
			g.drawString("Score: " + score, 10, 40 );
			g.drawString("High Score: " + highScore, 110, 40);
			
			g.setColor(Color.red);
			// The red background is 200 wide; the green bar is health × 2 wide, so it covers the
			// background at 100 health and the red that shows marks health lost.
			g.fillRect(7, 50, 200, 30);
			
			g.setColor(new Color(100, (int)greenVal, 0));				//Green Bar
			g.fillRect(7, 50, (int)health * 2, 30);	
			break;
		case 1: //Game Won HUD
			
			g.setColor(Color.WHITE);
			g.setFont(new Font("Broadway", Font.BOLD, 30));
			g.drawString("You, Won! Your Score: " + score, 246, 256 );

			createbutton(305, 270, 170, 60, "Menu", 330, 295, g);
			
			break;
		case 2: //Game Over HUD
			
			g.setColor(Color.WHITE);
			g.setFont(new Font("Broadway", Font.BOLD, 30));
			g.drawString("Game Over! Your Score: " + score, 246, 256 );

			createbutton(305, 270, 175, 60, "Menu", 330, 295, g);
			
			break;
		}
	}

	public void setScore(int score) {
		HUD.score = score;
	}
	
	/**
	 * Only ever raises highScore, so it must be called after the final score has been set.
	 */
	public void setHighScore() {
		if(highScore < score) {
			highScore = score;
		}
	}
	
	public void setHudMode(int hudMode) {
		HUD.hudMode = hudMode;
	}
	
	public int getHudMode() {
		return hudMode;
	}
	
	public int getScore() {
		return score;
	}
	
	public float getHealth() {
		return health;
	}
	
	/**
	 * Stores the value unclamped; it stays unclamped until the next tick.
	 */
	public void setHealth(float value) {
		health = value;
		greenVal = health * 2;
	}
	
	/**
	 * Only draws an outlined box and its label at the given text position; it has no click
	 * handling.
	 */
	private void createbutton(int x, int y, int width, int height, String text, int textX, int textY, Graphics g) {
		
		g.setFont(new Font("Broadway", Font.BOLD, 20));
		g.drawRect(x, y, width, height);
		
		g.drawString(text, textX, textY);
	}
}
