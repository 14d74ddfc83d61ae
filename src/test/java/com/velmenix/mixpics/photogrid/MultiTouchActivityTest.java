/*
 * Robolectric tests for MultiTouchActivity. One checks the orientation each extra requests. The
 * other sends a two-finger gesture of synthetic MotionEvents and checks the pointer map the Slate
 * holds afterwards.
 */
package com.velmenix.mixpics.photogrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchActivityTest {

	private static MultiTouchActivity start(String orientation) {
		Intent intent = new Intent().putExtra("orientation", orientation);
		return Robolectric.buildActivity(MultiTouchActivity.class, intent).setup().get();
	}

	/** Sends one event whose pointers, ids 0, 1, ..., stand at the given x, y pairs. */
	private static void touch(MultiTouchActivity activity, int action, float... xy) {
		// Coordinates come in x, y pairs, so four floats make two pointers; an odd last value is
		// dropped.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time and event time are 0. Both precisions are 1, and the other meta, button,
		// device, edge, source and flag values are 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords,
				0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void orientationComesFromTheExtra() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				start("landscape").getRequestedOrientation());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				start("potrait").getRequestedOrientation());
	}

	@Test
	public void slateGetsTheFingersStillDownWhereTheyAre() {
		MultiTouchActivity activity = start("potrait");
		// Puts pointer index 1 into the action bits, so getActionIndex returns 1, which is the
		// pointer with id 1.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(activity, MotionEvent.ACTION_DOWN, 50, 60);
		touch(activity, MotionEvent.ACTION_POINTER_DOWN | second, 50, 60, 150, 160);
		touch(activity, MotionEvent.ACTION_MOVE, 50, 60, 170, 200);
		// No index bits means index 0, so id 0 is the finger that lifts.
		touch(activity, MotionEvent.ACTION_POINTER_UP, 50, 60, 170, 200);

		// Trace: id 0 goes down at 50,60 and later lifts. Id 1 goes down at 150,160, moves to
		// 170,200 and stays down.
		TouchPoint lifted = activity.slate.ptrMap.get(0), moved = activity.slate.ptrMap.get(1);
		assertFalse(lifted.isDown);
		assertTrue(moved.isDown);
		assertEquals(170, moved.getX(), 0);
		assertEquals(200, moved.getY(), 0);
	}
}
