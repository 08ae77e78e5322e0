/*
 * Wraps one Clip opened from a classpath WAV. play restarts it from frame 0, looping forever when
 * loop is set; pause stops it; and setVolume maps the 0 to 15 scale onto the master gain in
 * decibels.
 */
package com.quaroren.window;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

/**
 * Plays a WAV from the classpath. A clip that does not loop is closed once it has played.
 */
public class SimpleAudioPlayer {
	
	private Clip clip;
	private boolean loop;
	
	public SimpleAudioPlayer(String filePath, boolean loop) throws Exception {
		this.loop = loop;
		AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(getClass().getResource(filePath));
		clip = AudioSystem.getClip();
		clip.open(audioInputStream);
		if (!loop)
			clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) clip.close(); });
	}
	
	// Plays from the start
	public void play() {
		clip.setFramePosition(0);
		if (loop)
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		else
			clip.start();
	}
	
	public void pause() {
		clip.stop();
	}
	
	// 0 is silent, 15 is full volume
	public void setVolume(int volume) {
		FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
		// 20 log10(v / 15) gives 0 dB at 15 and about -23.5 dB at 1. Zero uses the control's
		// minimum, because log10 of 0 is negative infinity.
		gain.setValue(volume == 0 ? gain.getMinimum() : (float) (20 * Math.log10(volume / 15.0)));
	}
}
