/*
 * Wraps one private SharedPreferences file, "photoeditor_master", holding three values: an ads
 * flag that defaults to true, a launch counter that defaults to 0, and a rate-app flag that
 * defaults to false. Every setter writes through commit(), which saves synchronously before it
 * returns.
 */
package com.velmenix.mixpics.photogrid;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	String MASTER_NAME = "photoeditor_master";
	SharedPreferences photoeditorPref;
	String _removeAdds = "isAddRemove";
	String CountNumber = "countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount", RATE_THIS_APP_PREF = "rateThisAppPref";

	public Preferences(Context context) {
		photoeditorPref = context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);
	}

	void setadEnable(boolean bt) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(_removeAdds, bt);
		prefEditor.commit();
	}

	boolean getaddEnable() {
		return photoeditorPref.getBoolean(_removeAdds, true);
	}
	
	public int getAppCount(){
		return photoeditorPref.getInt(CountNumber, 0);
	}
	
	public void setAppCount(){
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		// The count is read and then written back plus one. With no key it goes from 0 to 1, and a
		// stored 3 becomes 4.
		prefEditor.putInt(CountNumber, getAppCount()+1);
		prefEditor.commit();
	}
	
	void setRateThisAppPref(boolean val) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {
		return photoeditorPref.getBoolean(RATE_THIS_APP_PREF, false);
	}

}
