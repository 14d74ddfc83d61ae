/*
 * Full-screen canvas whose orientation comes from the "orientation" extra: "landscape" gives
 * landscape, any other value or none gives portrait. It keeps one TouchPoint per pointer id and
 * hands the whole map to the Slate after every touch event. Lifted pointers stay in the map, only
 * marked as no longer down.
 */
package com.velmenix.mixpics.photogrid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Hashtable;

/**
 * Canvas opened from the orientation dialog; each pressed pointer is handed to the Slate.
 */
public class MultiTouchActivity extends Activity {

	Slate slate;
	Hashtable<Integer, TouchPoint> ptrMap = new Hashtable<Integer, TouchPoint>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MainActivity puts "landscape" or "potrait".
		if ("landscape".equals(getIntent().getStringExtra("orientation")))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Window features must be requested before setContentView below, or the request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		slate = new Slate(this);
		setContentView(slate);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action index only names a pointer for down and up actions; the move case reads every
		// pointer instead.
		int index = event.getActionIndex();
		int id = event.getPointerId(index);

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// A reused pointer id replaces its old entry with a fresh, pressed TouchPoint.
			ptrMap.put(id, new TouchPoint(event.getX(index), event.getY(index)));
			break;

		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				TouchPoint point = ptrMap.get(event.getPointerId(i));
				// Pointers whose down was never seen are skipped.
				if (point != null)
					point.set(event.getX(i), event.getY(i));
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			TouchPoint point = ptrMap.get(id);
			if (point != null)
				point.isDown = false;
			break;

		default:
			break;
		}
		// Runs for every event, including ignored actions such as cancel.
		slate.update(ptrMap);
		return true;
	}
}
