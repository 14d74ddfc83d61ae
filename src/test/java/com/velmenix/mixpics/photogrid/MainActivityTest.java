/*
 * Robolectric tests that drive MainActivity through its buttons and dialogs. They find dialogs
 * through ShadowDialog and ShadowAlertDialog, and they check the intents the activity starts
 * through its shadow's next started activity. Each test builds a fresh activity with
 * setupActivity, but two launches inside one test share the same stored preferences.
 */
package com.velmenix.mixpics.photogrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Clicking only queues some work on the main thread, so the looper is idled to run it before
	 * the test asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void helpOpensByItselfOnTheFirstLaunchOnly() {
		Robolectric.setupActivity(MainActivity.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.helpscreen));
		// The second launch sees the first launch's count in preferences. No new help dialog
		// appears, the shown count stays at 1, and the app count reaches 2.
		MainActivity second = Robolectric.setupActivity(MainActivity.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(2, second.pref.getAppCount());
	}

	@Test
	public void helpButtonOpensHelp() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The help dialog from the first launch is closed, so the one the button opens is the
		// second dialog shown.
		ShadowDialog.getLatestDialog().dismiss();
		main.findViewById(R.id.btnhelp).performClick();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.helpscreen));
	}

	@Test
	public void createAsksTheOrientationAndStartsTheCanvas() {
		// The arrays pair up by index: the positive button must pass "landscape", and the negative
		// button must pass "potrait".
		String[] extras = { "landscape", "potrait" };
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
		for (int i = 0; i < 2; i++) {
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			main.findViewById(R.id.btncreatecollage).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Chose Orientation !!", shadowOf(dialog).getMessage().toString());
			click(dialog, buttons[i]);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(MultiTouchActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(extras[i], started.getStringExtra("orientation"));
			// After starting the canvas, MainActivity must also finish itself.
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void backFinishes() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void ratingButtonsStoreTheFlagAndOpenMailOrStore() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Calling exitDialogBox with the back key code opens the rating dialog without sending a
		// real key event.
		main.exitDialogBox(KeyEvent.KEYCODE_BACK);
		// The negative button stores the rated flag and opens a mail chooser that wraps an
		// ACTION_SEND intent.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.pref.getRateThisAppPref());
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// The flag is cleared so the next assertion proves the neutral button sets it too.
		main.pref.setRateThisAppPref(false);
		main.exitDialogBox(KeyEvent.KEYCODE_BACK);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(main.pref.getRateThisAppPref());
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The neutral button opens the store details page for the app's own package.
		assertEquals("market://details?id=com.velmenix.mixpics.photogrid", store.getDataString());
	}
}
