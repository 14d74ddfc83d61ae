package com.velmenix.mixpics.photogrid;

/**
 * One pointer of a gesture: where it is and whether it is still pressed.
 */
public class TouchPoint {
	boolean isDown;
	float x, y;

	public TouchPoint(float x, float y) {
		set(x, y);
		isDown = true;
	}

	void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
