package com.quaroren.window;

import java.awt.Color;
import java.awt.Graphics;


public class HpBar {

	// Scaling the HP Ratio based on Health level
	private float maxHp=0;
	private float health=0;
	private float greenVal = 255;
	
	public HpBar(int maxHP)
	{
		this.maxHp = maxHP;
		this.health = maxHP;
	}
	
	public void addHP(int hp)
	{
		// Ensures that health is never greater than maxHP
		health += hp;
		health = Math.min(health, maxHp);
		greenVal = getHp() * 255;
	}
	
	public void rmHP(int hp)
	{
		health -= hp;
		greenVal = getHp() * 255;
	}
	
	public float getHp()
	{
		// This is the fraction of health left. For example, 30 of 40 gives 0.75, a 15-pixel green
		// bar out of 20.
		return health / maxHp;
	}
	
	public void render(Graphics g, int x, int y)
	{
		// The bar is drawn only while health differs from maxHp.
		if(health!=maxHp)
		{
			g.setColor(Color.red);
			g.fillRect(x, y, 20, 3); // 3 pixels height
		
			g.setColor(new Color(100, (int)greenVal, 0));
			g.fillRect(x, y, (int)(getHp()*20), 3);
		}
	}
	
}
