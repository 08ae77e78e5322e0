/*
 * Canvas that owns the game loop and the shared static state: screen size, game state, level
 * number, handler, HUD, camera, sound and sprite texture. start launches a thread whose run first
 * calls init, then ticks at a fixed 60 per second and renders after each batch. tick and render
 * dispatch on gameState to the menu or to the handler and HUD. During play the world is drawn
 * shifted by the camera, with the HUD on top in screen coordinates.
 */
package com.quaroren.window;

import com.quaroren.framework.KeyInput;
import com.quaroren.framework.STATE;
import com.quaroren.framework.Texture;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferStrategy;

public class Game extends Canvas implements Runnable {
	
	private static final long serialVersionUID = 1L;
	
	private boolean running = false;
	private Thread thread;
	
	public static int WIDTH, HEIGHT;
	public static STATE gameState = STATE.Menu;
	public static int LEVEL = 0;
	
	public static Handler handler;
	public static HUD hud;
	public static Camera cam;
	private Menu menu;
	
	public static int soundVal = 15;		// 0 to 15
	public static SimpleAudioPlayer soundPlayer;
	
	/**
	 * Milliseconds that one tick stands for. Handler.tick advances the tween manager by it.
	 */
	public static float delta = 1000 / 60f;
	
	private static Texture tex;
	static Color skyColor = Color.black;
	
	void init() {
		// Read from the canvas, so the canvas must already be sized; Window packs the frame before
		// starting the game.
		WIDTH = getWidth();
		HEIGHT = getHeight();
		
		// Built before any object, since objects copy Game.getInstance() into a field when
		// constructed.
		tex = new Texture();
		
		cam = new Camera(0, 0);
		handler = new Handler(cam);
		hud = new HUD();
		menu = new Menu();
		
		this.addKeyListener(new KeyInput(handler));
		this.addMouseListener(menu);
		this.requestFocus();
		
		// background music
		try {
			soundPlayer = new SimpleAudioPlayer("/bgm.wav", true);
			soundPlayer.play();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void start() {
		// A second call returns here, so only one loop thread is ever started through this method.
		if (running)
			return;
		
		running = true;
		thread = new Thread(this);
		thread.start();
	}
	
	// 60 ticks a second; a frame is drawn after each round of ticks
	public void run() {
		init();
		
		long lastTime = System.nanoTime();
		// Nanoseconds per tick, about 16.7 million. This local delta counts pending ticks and is
		// separate from the static Game.delta.
		double ns = 1000000000 / 60.0;
		double delta = 0;
		while (running) {
			long now = System.nanoTime();
			delta += (now - lastTime) / ns;
			lastTime = now;
			if (delta < 1) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					return;
				}
				continue;
			}
			// Elapsed time is spent in whole ticks and the rest is carried over: 40 ms pending
			// gives 2.4, so two ticks run and 0.4 is kept.
			while (delta >= 1) {
				tick();
				delta--;
			}
			render();
		}
	}
	
	private void tick() {
		if (gameState == STATE.Menu || gameState == STATE.Help) {
			menu.tick();
		} else if (gameState == STATE.Game) {
			handler.tick();
			hud.tick();
		}
	}
	
	private void render() {
		BufferStrategy bs = this.getBufferStrategy();
		if (bs == null) {
			// The first call only creates a triple buffer and skips drawing; frames start on the
			// next call.
			this.createBufferStrategy(3);
			return;
		}
		
		Graphics g = bs.getDrawGraphics();
		Graphics2D g2d = (Graphics2D) g;
		
		if (gameState == STATE.Menu || gameState == STATE.Help) {
			menu.render(g);
		} else if (gameState == STATE.Game) {
			g.setColor(skyColor);
			g.fillRect(0, 0, getWidth(), getHeight());
			
			g2d.translate(cam.getX(), cam.getY());
			handler.render(g);
			g2d.translate(-cam.getX(), -cam.getY());
			
			hud.render(g);
		}
		
		g.dispose();
		bs.show();
	}
	
	public static Texture getInstance() {
		return tex;
	}
	
	public static void setSkyColor(Color color) {
		skyColor = color;
	}
	
	public static int clamp(int value, int min, int max) {
		// Bounds are inclusive: clamp(20, 0, 15) gives 15 and clamp(-3, 0, 15) gives 0.
		if (value >= max)
			return max;
		else if (value <= min)
			return min;
		return value;
	}
}
