/*
 * Builds levels from images, then updates and draws the objects they produce. switchLevel clears
 * the shared object list, resets the camera's x, and chooses an image by Game.LEVEL.
 * LoadImageLevel turns each recognised pixel colour into objects on a 32-pixel grid, collecting
 * flags separately so setFlag can add just one of them. switchLevel also starts a colour timeline
 * on the tween manager and then increments Game.LEVEL. Each frame, tick advances every object
 * (passing each the whole list) and then the tweens, while render draws the objects in list order.
 */
package com.quaroren.window;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.quaroren.framework.GameObject;
import com.quaroren.framework.ObjectId;
import com.quaroren.objects.Block;
import com.quaroren.objects.Coin;
import com.quaroren.objects.Enemy;
import com.quaroren.objects.Enemy2;
import com.quaroren.objects.Enemy3;
import com.quaroren.objects.Flag;
import com.quaroren.objects.HealthBox;
import com.quaroren.objects.Player;
import com.quaroren.objects.StageBounds;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.sound.sampled.AudioInputStream;

public class Handler {

	/**
	 * Every entry is ticked and rendered each frame, and the whole list is handed to each object's
	 * tick, so objects see and can change each other through it; insertion order is update and
	 * draw order.
	 */
	public LinkedList<GameObject> object = new LinkedList<GameObject>(); 	// Normal Game Tiles, Enemies etc
	/**
	 * Candidate flags found while scanning a level image; cleared at the start of each
	 * LoadImageLevel and only one of them is moved into the object list by setFlag.
	 */
	public LinkedList<GameObject> endFlags = new LinkedList<GameObject>(); // Linked List for adding all possible end flags

	
	/**
	 * Shared loop cursor reused by tick and render; it only holds the object being visited at the
	 * moment.
	 */
	private GameObject tempObject;							
	private Camera cam;
	private HUD hud;
	
	
	private SimpleAudioPlayer audioBGMPlayer = null;
	private BufferedImage level1 = null;
	private BufferedImage level2 = null;
	private BufferedImage levelA = null;
	private BufferedImage levelB = null;
	private BufferedImage levelC = null;
	private BufferedImage levelD = null;
	private BufferedImage levelE = null;
	private BufferedImage levelF = null;
	private BufferedImage levelG = null;
	private BufferedImage levelH = null;
	private BufferedImage gameOverLevel = null;

	AudioInputStream audioInputStream;
	
	TweenManager tweenManager;
	ColorAccessor skyColorAccessor;
	
	
	
	/**
	 * Loads every level image up front and creates the HUD that each Player is given. The Color
	 * accessor must be registered with Tween before any Tween.to on a Color, so it happens here,
	 * ahead of any switchLevel call.
	 */
	public Handler(Camera cam){
		this.cam = cam;
		hud = new HUD();
		BufferedImageLoader loader = new BufferedImageLoader();
		level1 = loader.loadImage("/level.png");
		level2 = loader.loadImage("/level2.png");
		
		levelA = loader.loadImage("/levelA.png");
		levelB = loader.loadImage("/levelB.png");
		levelC = loader.loadImage("/levelC.png");
		levelD = loader.loadImage("/levelD.png");
		levelE = loader.loadImage("/levelE.png");
		levelF = loader.loadImage("/levelF.png");
		levelG = loader.loadImage("/levelG.png");
		levelH = loader.loadImage("/levelH.png");
		
		gameOverLevel = loader.loadImage("/level2.png");
		
		tweenManager = new TweenManager();
		skyColorAccessor = new ColorAccessor();
		Tween.registerAccessor(Color.class, skyColorAccessor);
		
	}
	
	/**
	 * The loop re-reads object.size() on every pass, so objects appended during a tick are ticked
	 * in that same pass.
	 */
	public void tick(){
		for(int i=0; i<object.size(); i++){

			tempObject = object.get(i);
			tempObject.tick(object);
		}
		// Tweens advance after all objects, by the same Game.delta, and only here; timelines
		// started in switchLevel do not move between ticks.
		tweenManager.update(Game.delta);
	}
	
	/**
	 * Later list entries paint over earlier ones. Because level loading adds objects row by row,
	 * left to right, with the chosen flag appended last, the flag draws above the tiles of its
	 * level.
	 */
	public void render(Graphics g)
	{
		for (int i = 0; i < object.size(); i++) {
			tempObject = object.get(i);
			tempObject.render(g);
		}
	}
	
	/**
	 * Does not empty the object list itself, so switchLevel clears it first. Each pixel (xx, yy)
	 * becomes objects at (xx*32, yy*32): a white pixel at (3, 5) yields a Block at (96, 160). The
	 * colour tests are separate ifs, not else-if, and the edge tests run regardless of colour, so
	 * one pixel can produce several objects.
	 */
	public void LoadImageLevel(BufferedImage image)
	{
		int w = image.getWidth();
		int h = image.getHeight();
			
		endFlags.clear();
		
		for (int yy = 0; yy < h; yy++) 
		{
				for (int xx = 0; xx < w; xx++) 
				{
					// getRGB packs alpha, red, green and blue into one int. Shifting and masking
					// with 0xff extracts each channel and ignores alpha. Example: 0xFFFF8000 gives
					// red 255, green 128, blue 0, which matches the HealthBox test.
					int pixel = image.getRGB(xx, yy);
					int red = (pixel >> 16) & 0xff;
					int green = (pixel >> 8) & 0xff;
					int blue = (pixel) & 0xff;
					
					// BLOCKS											
					// ---------------------------------------------------------------------------
					
					// Top Layer Blocks - Low
					if (red == 255 && green == 255 && blue == 255)
					{
						addObject(new Block(xx * 32, yy * 32, 0,  ObjectId.Block, this));
					}
					// Top Layer Blocks - High
					if (red == 128 && green == 128 && blue == 128)
					{
						addObject(new Block(xx * 32, yy * 32, 1,  ObjectId.Block, this));
					}
					
					// Player
					if (red == 0 && green == 0 && blue == 255)
					{
						addObject(new Player(xx * 32, yy * 32, this, hud, cam, ObjectId.Player));
					}
					
					// Adding Enemy1
					if (red == 178 && green == 0 && blue == 255)
					{
						addObject(new Enemy(xx * 32, yy * 32, ObjectId.Enemy, this));
					}
					
					// Adding Enemy2
					if (red == 255 && green == 0 && blue == 0)
					{
						addObject(new Enemy2(xx * 32, yy * 32, ObjectId.Enemy2, this));
					}
					
					// Coins
					if (red == 0 && green == 255 && blue == 0)
					{
						addObject(new Coin(xx * 32, yy * 32, 2, ObjectId.Coin,this));
					}
					
					// Adding Enemy3
					if (red == 0 && green == 148 && blue == 255)
					{
						addObject(new Enemy3(xx * 32, yy * 32, ObjectId.Enemy3,this));
					}
					
					// Health Box
					if (red == 255 && green == 128 && blue == 0)
					{
						addObject(new HealthBox(xx * 32, yy * 32, ObjectId.HealthBox,this));
					}
					
					// End Game Flag
					if (red == 255 && green == 216 && blue == 0)
					
					{
						// Flags do not go straight into the object list; they wait in endFlags
						// until setFlag picks one after the scan.
						addFlag(new Flag(xx * 32, yy * 32, ObjectId.Flag));
					}
					
					
					// Make all the edges of the levels as StageBounds, no element can go past these bounds.
					if(yy == (h-1)) // Lower Ground
					{
						addObject(new StageBounds(xx * 32, yy * 32, ObjectId.StageBounds));
					}
					
					// Left and right columns become walls on every row, whatever the pixel colour.
					if(xx ==0 || xx == w-1)
					{
						addObject(new StageBounds(xx * 32, yy * 32, ObjectId.StageBounds));
					}
				}

		}
		
		// Must run after the whole scan so every flag has been collected. The image needs at least
		// one flag pixel: with none, endFlags is empty and setFlag asks for index 0 of an empty
		// list, which throws IndexOutOfBoundsException.
		setFlag();
	}
	
	/**
	 * Passes a null HUD, so the win branch skips setting the HUD mode but still plays the sound
	 * and increments the level.
	 */
	public void switchLevel(){
		switchLevel(null);
	}
	
	/**
	 * Order matters: the old objects go and the camera returns to x = 0 before the new level's
	 * objects are built. The hud parameter shadows the field, so the win branch uses only what the
	 * caller passes. Game.LEVEL names the level to load now; after loading level 0 it reads 1.
	 */
	public void switchLevel(HUD hud)
	{
		
		clearLevel();
		cam.setX(0);
		
		if(audioBGMPlayer!=null)
		audioBGMPlayer.pause();
		
		// Ten colour stops. Each tween below starts from one stop object and targets the RGB of
		// the next, forming a chain through all ten.
		Color fromColor = new Color(250, 214, 165);
		Color sky1Color = new Color(150, 133, 205);
		Color sky2Color = new Color(135, 206, 235);
		Color brightcolor = new Color(253, 254, 255);
		Color from2color = new Color(255, 112, 195);
		
		Color EmerColor = new Color(70, 225, 215);
		Color cyanColor = new Color(0, 255, 255);
		Color purpleColor = Color.magenta;
		Color purpleColor2 = new Color(86, 67, 253);
		Color purpleColor3 = new Color(118, 73, 254);
		
		
		// Values 0 to 7 map to levelA through levelH. Any other value falls to the win branch,
		// which loads no image, so the object list stays empty after the clear above.
		switch(Game.LEVEL){
		

		// ---------------- Level One Setting ------------------
		case(0):
			LoadImageLevel(levelA);
			// Nine tweens play one after another, each lasting 100000 in the units of Game.delta,
			// so one pass takes 900000. repeatYoyo(99, 0f) replays the sequence 99 more times,
			// alternating direction, with no pause between passes. start hands the timeline to
			// tweenManager, which advances it in tick.
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Two Setting ------------------
		case(1):
			// This timeline is identical in every level case; only the image passed to
			// LoadImageLevel differs between cases 0 to 7.
			LoadImageLevel(levelB);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Three Setting ------------------
		case(2):
			LoadImageLevel(levelC);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Four Setting ------------------
		case(3):
			LoadImageLevel(levelD);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Five Setting ------------------
		case(4):
			LoadImageLevel(levelE);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Six Setting ------------------
		case(5):
			LoadImageLevel(levelF);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Seven Setting ------------------
		case(6):
			LoadImageLevel(levelG);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Level Eight Setting ------------------
		case(7):
			LoadImageLevel(levelH);
			Timeline.createSequence().push(Tween.to(fromColor, ColorAccessor.COLOR_TYPE, 100000f).target(brightcolor.getRed(), brightcolor.getGreen(), brightcolor.getBlue()))
			.push(Tween.to(brightcolor, ColorAccessor.COLOR_TYPE, 100000f).target(from2color.getRed(), from2color.getGreen(), from2color.getBlue()))
			.push(Tween.to(from2color, ColorAccessor.COLOR_TYPE, 100000f).target(sky1Color.getRed(), sky1Color.getGreen(), sky1Color.getBlue()))			
			.push(Tween.to(sky1Color, ColorAccessor.COLOR_TYPE, 100000f).target(sky2Color.getRed(), sky2Color.getGreen(), sky2Color.getBlue()))
			.push(Tween.to(sky2Color, ColorAccessor.COLOR_TYPE, 100000f).target(cyanColor.getRed(), cyanColor.getGreen(), cyanColor.getBlue()))
			.push(Tween.to(cyanColor, ColorAccessor.COLOR_TYPE, 100000f).target(EmerColor.getRed(), EmerColor.getGreen(), EmerColor.getBlue()))
			.push(Tween.to(EmerColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor.getRed(), purpleColor.getGreen(), purpleColor.getBlue()))
			.push(Tween.to(purpleColor, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor2.getRed(), purpleColor2.getGreen(), purpleColor2.getBlue()))
			.push(Tween.to(purpleColor2, ColorAccessor.COLOR_TYPE, 100000f).target(purpleColor3.getRed(), purpleColor3.getGreen(), purpleColor3.getBlue()))
			.repeatYoyo(99, 0f).start(tweenManager);
			break;
		// ---------------- Win Screen Setting ------------------
		default:
			// Reached for every Game.LEVEL outside 0 to 7; since the increment below still runs,
			// later calls land here again.
			if(hud!=null)
			hud.setHudMode(1); // Enable Win mode, don't Draw coins or health
			// Any exception from creating or playing the win sound is printed and swallowed, so
			// the switch still completes and Game.LEVEL is still incremented.
			try {
				SimpleAudioPlayer audioPlayer = new SimpleAudioPlayer("/win.wav", false);
				audioPlayer.play();
			}  catch( Exception e1 ) 
			{ 
				    e1.printStackTrace();
			}
			break;
		}
		// Runs for every branch, including the win screen, so Game.LEVEL keeps counting up on each
		// call.
		Game.LEVEL++;
	}
	
	
	/**
	 * Only switches the HUD to mode 2. It does not clear objects, move the camera or change
	 * Game.LEVEL, and it needs a non-null hud.
	 */
	public void switchGameOverLevel(HUD hud)
	{
		hud.setHudMode(2); // Game over mode
	}
	
	/**
	 * Empties only the live object list. endFlags is left alone here and is reset at the start of
	 * LoadImageLevel instead.
	 */
	private void clearLevel(){
		object.clear();
	}
	
	
	//Object Add Funtions
	public void addObject(GameObject object)
	{
		// Appends to the end, so an object added mid-tick is updated later in the same tick and
		// drawn above everything already present.
		this.object.add(object);		
	}
	
	public void addFlag(GameObject object)
	{
		// Flags stored here take no part in tick or render until setFlag copies one into the
		// object list.
		this.endFlags.add(object);
	}
	
	
	// Picks one of the collected end flags at random and adds it to the level
	private void setFlag()
	{

		// With n flags, Max = n - 1. Math.random() lies in [0, 1), so the product lies in [0, n)
		// and the cast truncates it to 0 through n - 1. Example with 3 flags: 0.7 * 3 = 2.1, which
		// becomes index 2.
		int Max = endFlags.size()-1;
		int Min = 0;
		
		int flag_index = Min + (int)(Math.random() * ((Max - Min) + 1));
		
		// The chosen flag remains in endFlags as well, until the next LoadImageLevel clears that
		// list.
		addObject(endFlags.get(flag_index));
		
	}
	
	//Object Remove Functions
	public void removeObject(GameObject object)
	{
		// LinkedList.remove drops the first element equal to the argument and leaves the list
		// unchanged if there is none.
		this.object.remove(object);		
	}	
	
}
