package com.quasanor.weapon;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings screen opened from ActivityMain's menu. Its vibration choice is stored under the key
 * "vibration" of R.xml.settings, on by default.
 */
public class ActivitySettings extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	public static boolean getIsVibrate(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("vibration", true);
	}
}
