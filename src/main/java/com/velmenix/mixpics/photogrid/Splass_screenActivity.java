/*
 * Shows the splash layout while a background thread waits up to _splashTime, then opens
 * MainActivity and finishes. Pressing back clears the volatile _active flag inside a lock on the
 * activity, and the thread checks that flag under the same lock. As a result, only one of the two
 * outcomes runs: launching the next screen or leaving.
 */
package com.velmenix.mixpics.photogrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class Splass_screenActivity extends Activity {
	protected volatile boolean _active = true;
	protected int _splashTime = 2500;
	Thread splashThread;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.splash_scr);

		
		final Splass_screenActivity splashScreen = this;
		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// The thread sleeps in 1000 ms steps, so waited goes 0, 1000, 2000, 3000.
					// Since 2000 is still below 2500, a third sleep runs, and the launch comes
					// after about 3 s.
					while (_active && (waited < _splashTime)) {
						sleep(1000);
						// Once back clears the flag, waited stops growing, and the loop ends at
						// its next check.
						if (_active) {
							waited += 1000;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// The finally block also runs after an interruption, so the launch still
					// happens if the flag is set. The lock keeps this check from overlapping the
					// back-key update.
					synchronized (splashScreen) {
						if (_active) {
							Intent info = new Intent(splashScreen,
									MainActivity.class);
							startActivity(info);
							splashScreen.finish();
						}
					}
				}
			}
		};
		splashThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// This takes the same lock as the thread's launch check, so a back press cannot fall
			// between the check and the launch.
			synchronized (this) {
				_active = false;
			}
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
