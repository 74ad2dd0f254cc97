// Stand-in for the MobclickAgent analytics SDK, which no registry serves: it sends nothing and
// only logs what the app hands it.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, "onEvent " + event + " " + label);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
