/*
 * Starts whichever activity the package's launch intent names and prints one line for each view of
 * its layout that has an id. Each line gives the view's id name, its image if it is an ImageView,
 * and its background. print walks the view tree depth first, and name turns each drawable back
 * into its resource entry name.
 */
package com.quasanor.weapon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part, not run by mvn test: starts the app's launch activity and prints each
 * view of its screen that has an id, with the drawable it shows. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// The class is loaded by the name in the launch intent rather than by a fixed reference.
		// asSubclass throws ClassCastException if that class is not an Activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quasanor.weapon");
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		System.out.println("Started " + activity.getClass().getSimpleName());
		// The first child of android.R.id.content is the root of the layout the activity set as
		// its content.
		print(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	private void print(Activity activity, View view) {
		// A view without an id is not printed, but its children are still walked.
		if (view.getId() != View.NO_ID) {
			// Lines have the form "  id: image on background", for example "  iv_title: title_en
			// on nothing" under the default locale.
			System.out.println("  " + activity.getResources().getResourceEntryName(view.getId())
					+ ": " + name(activity, view instanceof ImageView
							? ((ImageView) view).getDrawable() : null)
					+ " on " + name(activity, view.getBackground()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(activity, ((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private String name(Activity activity, Drawable drawable) {
		// A missing drawable prints as "nothing". Otherwise the drawable's shadow gives the id it
		// was inflated from, which is then turned into an entry name.
		return drawable == null ? "nothing"
				: activity.getResources().getResourceEntryName(
						shadowOf(drawable).getCreatedFromResId());
	}
}
