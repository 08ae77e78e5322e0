/*
 * Menu draws the title and help screens and turns mouse presses on them into changes of shared
 * static state in Game, such as gameState, soundVal, LEVEL, the HUD and the camera. Each button is
 * drawn by createbutton in render and tested by mouseOver in mousePressed at the same hard-coded
 * rectangle, so moving a button means editing both places. A press changes gameState, which
 * selects what render draws on the next call. Outside the menu and help states, a press only acts
 * while the HUD mode is 1 or 2.
 */
package com.quaroren.window;

import com.quaroren.framework.STATE;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class Menu extends MouseAdapter{
	
	public void tick() {
		
	}
	
	public void render(Graphics g) {
		Font titleFont = new Font("Broadway", Font.BOLD, 20);
		Font subtitleFont = new Font("Broadway", Font.BOLD, 18);
		Font subtitleFont2 = new Font("Broadway", Font.BOLD, 14);
		g.setColor(Color.MAGENTA);
		// The fill covers the whole Game.WIDTH by Game.HEIGHT area before any white text or
		// outline is drawn over it.
		g.fillRect(0, 0, Game.WIDTH, Game.HEIGHT);
		g.setColor(Color.WHITE);
		
		if(Game.gameState == STATE.Menu) {
			
			g.setFont(titleFont);
			g.drawString("Neon Platform Game", 321, 60);
		
			createbutton(340,100,210,60,"Play", 418, 130, g);
			createbutton(340,180,210,60,"Help", 418, 220, g);
			createbutton(7,114,35,20,"-", 18, 130, g);
			createbutton(57,114,35,20,"+", 68, 130, g);
			g.setFont(subtitleFont2);
			g.drawString("Sound: "+ Integer.toString(Game.soundVal), 7, 104);
		}
		
		//help menu
		else if(Game.gameState==STATE.Help){
			
			int[] AKey = {200, 200};
			int[] WKey = {245, 152};
			int[] DKey = {290, 200};
			int[] SpcKey = {250, 280};
			
			g.setFont(subtitleFont);
			
			createbutton(AKey[0],AKey[1],40,40,"A", AKey[0]+12, AKey[1]+25, g);
			createbutton(WKey[0],WKey[1],40,40,"W",WKey[0]+12, WKey[1]+25, g);
			createbutton(DKey[0],DKey[1],40,40,"D",DKey[0]+12, DKey[1]+25, g);
			createbutton(SpcKey[0],SpcKey[1],280,40,"Space", SpcKey[0]+110, SpcKey[1]+25, g);
			
			g.setFont(subtitleFont2);
			g.drawString("Left", AKey[0]+5, AKey[1]-10);
			g.drawString("Jump",WKey[0]+1, WKey[1]-10);
			g.drawString("Right", DKey[0]+4,DKey[1]-10);
			g.drawString("Shoot", SpcKey[0]+100,SpcKey[1]-10);
			
			createbutton(190,420,190,60,"Back",190+55, 420+35,g);
			
		}
		
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		int mx = e.getX();
		int my = e.getY();
		if(Game.gameState == STATE.Menu) {
			// These are separate ifs rather than else-ifs, but the rectangles do not overlap, so
			// one press triggers at most one button.
			if(mouseOver(mx, my, 340, 100, 210, 60)) { // play button
				Game.LEVEL = 0;
				Game.handler.switchLevel();
				Game.gameState=STATE.Game;
			}
			if(mouseOver(mx, my, 340, 180, 210, 60)) { // help button
				Game.gameState=STATE.Help;
			}
			if(mouseOver(mx, my, 7, 114, 35, 20)) { // volume down button
				// Together with the check below, this keeps soundVal between 0 and 15: at 0 the
				// minus button does nothing, and at 15 the plus button does nothing.
				if(Game.soundVal>0) {
					Game.soundVal--;
					Game.soundPlayer.setVolume(Game.soundVal);
				}
				
			}
			if(mouseOver(mx, my, 57, 114, 35, 20)) { // volume up button
				if(Game.soundVal>=0 && Game.soundVal < 15 )
				{
					Game.soundVal++;
					Game.soundPlayer.setVolume(Game.soundVal);
				}
			}
		} 
		
		else if(Game.gameState==STATE.Help) {
			if(mouseOver(mx, my, 190, 420, 190, 60)) { // back button
				Game.gameState=STATE.Menu;
			}
		}
		else {
		
			// Modes 1 and 2 use the same rectangle and the same reset, which sends the player back
			// to the menu.
			if(Game.hud.getHudMode()==1) {
				//menubutton
				if(mouseOver(mx,my,305,270,175,60)) {
					init();
					Game.gameState = STATE.Menu;
				}
			}
			else if(Game.hud.getHudMode()==2) {
				if(mouseOver(mx,my,305,270,175,60)) {
					// back to menu
					init();
					Game.gameState = STATE.Menu;
				}
			}

			
		}
		
	}
	private void init() {
		// resetting everything for play again and back to menu
		Game.hud.setHudMode(0);
		// setHighScore is called before the score is reset to 0.
		Game.hud.setHighScore();
		Game.hud.setScore(0);
		Game.hud.setHealth(100);
		Game.cam.setX(0);
	}
	private boolean mouseOver(int mx, int my, int x, int y, int width, int height) {
		// The bounds are strict, so the edges do not count: for Play at x=340 with width 210, only
		// mx from 341 to 549 hits.
		if(mx > x && mx < x + width && my > y && my < y+ height ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The label position tx, ty is absolute rather than relative to the box, and the text uses
	 * whatever font is already set on g.
	 */
	private void createbutton(int x, int y, int width, int height, String text, int tx, int ty, Graphics g) {
		
		g.setColor(Color.white);
		g.drawRect(x, y, width, height);
		g.drawString(text, tx, ty);
		
	}
	
}
