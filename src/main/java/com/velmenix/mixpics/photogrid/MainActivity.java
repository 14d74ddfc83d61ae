/*
 * Shows the full-screen front screen with a create button and a help button, and shows the help
 * dialog automatically only on the first launch. A launch counter kept by Preferences decides
 * this. The create button asks for an orientation, and either choice starts MultiTouchActivity
 * with an "orientation" extra and closes this screen. A separate rating dialog can exit the
 * process, open an email chooser or open the store page, and two of its choices record that the
 * user has responded.
 */
package com.velmenix.mixpics.photogrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

public class MainActivity extends Activity implements View.OnClickListener {

	Preferences pref;
	ImageButton btncreate;
	ImageButton btnhelp;
	SharedPreferences mPrefs;
	String ori;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or Android throws when the
		// feature is requested later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.frontscreen);
		
		pref = new Preferences(this);
		// The count is read before setAppCount increments it. With no stored key it reads 0, so
		// help shows on the first launch only. Swapping these two lines would make the count 1
		// here, and help would never open by itself.
		if (pref.getAppCount() == 0)
			helpDialog();
		pref.setAppCount();

		btncreate = findViewById(R.id.btncreatecollage);
		btnhelp = findViewById(R.id.btnhelp);

		btncreate.setOnClickListener(this);
		btnhelp.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The tag passed on is the full resource name of the clicked view's id, looked up before
		// the switch runs.
		flurryBtnAppCount(getResources().getResourceName(v.getId()));

		switch (v.getId()) {
		case R.id.btncreatecollage:
			choseOrientation();
			break;

		case R.id.btnhelp:
			helpDialog();
			break;

		default:
			break;
		}

			
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event still goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Positive gives "landscape" and negative gives "potrait". The value is stored in ori and then
	 * sent as the "orientation" extra. Dismissing the dialog without pressing a button starts
	 * nothing and leaves this activity open.
	 */
	private void choseOrientation() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					ori = "landscape";
					Intent i = new Intent(getApplicationContext(),
							MultiTouchActivity.class);
					i.putExtra("orientation", ori);
					startActivity(i);
					finish();
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					ori = "potrait";
					Intent i1 = new Intent(getApplicationContext(),
							MultiTouchActivity.class);
					i1.putExtra("orientation", ori);
					startActivity(i1);
					finish();
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Chose Orientation !!")
				.setPositiveButton("Landscape", dialogClickListener)
				.setNegativeButton("Potrait", dialogClickListener).show();
	}

	/**
	 * A new Dialog is built on every call, so repeated taps on help open separate dialogs.
	 */
	private void helpDialog() {
		Dialog yourDialog = new Dialog(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_dialog,
				findViewById(R.id.helpscreen));
		yourDialog.setContentView(layout);
		yourDialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void flurryBtnAppCount(String tag) {

	}



	/**
	 * Each of the three buttons cancels the dialog first. Only "Later" ends the process, and it
	 * does not record the rate preference. The other two set that preference to true and then send
	 * the user elsewhere.
	 */
	public void exitDialogBox(final int keyCode) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("How many stars for me?");
		alertDialogBuilder
				.setMessage("Please Rate the app !!")
				.setCancelable(true)
				.setPositiveButton("Later",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								MainActivity.this.finish();
								// keyCode becomes the process exit status, and finish runs just
								// before the whole process stops.
								System.exit(keyCode);
							}
						})
				.setNegativeButton("Need Improvement",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								pref.setRateThisAppPref(true);
								flurryBtnAppCount("btnimprovement");
								// ACTION_SEND is sent through a chooser with the recipient,
								// subject and body already filled in, so the user picks the app
								// that sends it.
								Intent emailIntent = new Intent(
										android.content.Intent.ACTION_SEND);
								emailIntent.setType("plain/text");
								emailIntent
										.putExtra(
												android.content.Intent.EXTRA_EMAIL,
												new String[] { "feedback@support.example" });
								emailIntent.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										"Feedback for collage Creator :");
								emailIntent
										.putExtra(
												android.content.Intent.EXTRA_TEXT,
												"Insert your feedback");
								startActivity(Intent.createChooser(emailIntent,
										"Send mail..."));
							}
						})
				.setNeutralButton("Love It",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								pref.setRateThisAppPref(true);
								// The market: URI opens the store details page for this package.
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.velmenix.mixpics.photogrid")));
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
