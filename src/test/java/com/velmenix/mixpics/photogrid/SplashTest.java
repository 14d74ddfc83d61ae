/*
 * Robolectric tests for the splash screen. They check that it starts MainActivity only after
 * splashThread ends, and that Back during the wait finishes it with nothing started. Joining the
 * thread makes its outcome certain before the test asserts.
 */
package com.velmenix.mixpics.photogrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void startsMainActivityAfterTheWait() throws Exception {
		Splass_screenActivity splash = Robolectric.setupActivity(Splass_screenActivity.class);
		// Right after setup the thread is still waiting, so nothing has been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		splash.splashThread.join();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheWaitStartsNothing() throws Exception {
		Splass_screenActivity splash = Robolectric.setupActivity(Splass_screenActivity.class);
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
		splash.splashThread.join();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
