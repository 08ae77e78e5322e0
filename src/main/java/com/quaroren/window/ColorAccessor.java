/*
 * Tween-engine adapter that exposes a Color's red, green and blue as three 0–255 values; setValues
 * does not change the colour it is given but sets the interpolated colour as the game's sky
 * colour.
 */
package com.quaroren.window;

import aurelienribon.tweenengine.TweenAccessor;

import java.awt.Color;

public class ColorAccessor implements TweenAccessor<Color>{

	public static final int COLOR_TYPE = 1;

	@Override
	public int getValues(Color color, int tweenType, float[] values) {
		switch (tweenType) {
		case COLOR_TYPE:
			values[0] = color.getRed();
			values[1] = color.getGreen();
			values[2] = color.getBlue();
			return 3;

		default:
			return -1;
		}
	}

	@Override
	public void setValues(Color color, int tweenType, float[] values) {
		switch (tweenType) {
		case COLOR_TYPE:
			// The float Color constructor takes 0–1, so each channel is divided by 255; for
			// example 127.5 becomes 0.5.
			Game.setSkyColor(new Color
					(values[0] / 255f, values[1] / 255f, values[2] / 255f));
			break;

		default:
			return;
		}
	}
}
