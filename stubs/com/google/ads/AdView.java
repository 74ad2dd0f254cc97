// Stand-in for the AdMob banner view, which no registry serves: an empty view that fetches and
// shows no ad, and logs the requests it is given.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}
}
