// Stand-in for the Youmi banner view, which no registry serves: an empty view that fetches and
// shows no ad.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, int backgroundColor, int textColor, int alpha) {
		super(context);
	}
}
