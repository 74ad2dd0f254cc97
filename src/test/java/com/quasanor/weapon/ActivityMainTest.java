/*
 * Robolectric tests of the main screen, started the way the launcher starts it, that check its
 * window flag, its title image under two locales, the shelf highlight while a weapon is pressed,
 * and what a tap on a weapon starts and reports. The launch helper and drawableOf are shared by
 * the tests here, and ActivityWeaponTest also imports drawableOf.
 */
package com.quasanor.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/** Starts the activity that the launcher's intent names. */
	private ActivityMain launch() {
		// The intent comes from the package manager, so the test goes through the manifest's
		// launcher entry, and the assert below fails early if that entry names another activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quasanor.weapon");
		assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
	}

	/**
	 * An ImageView with no background yields its image; any other view yields its background. The
	 * result is the resource id the drawable was inflated from, so iv_title, which has no
	 * background, yields R.drawable.title_en under the default locale.
	 */
	static int drawableOf(View view) {
		return shadowOf(view instanceof ImageView && view.getBackground() == null
				? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherOpensFullScreenShelvesWithEnglishTitle() {
		ActivityMain activity = launch();
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.title_en, drawableOf(activity.findViewById(R.id.iv_title)));
		assertEquals(R.drawable.head_09, drawableOf(activity.findViewById(R.id.weapon_9)));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseLocaleShowsChineseTitle() {
		assertEquals(R.drawable.title, drawableOf(launch().findViewById(R.id.iv_title)));
	}

	@Test
	public void pressingWeaponHighlightsItsShelfPlace() {
		ActivityMain activity = launch();
		View weapon = activity.findViewById(R.id.weapon_5);
		// The obtain arguments are down time, event time, action, x, y and meta state, so this is
		// a press at the origin. Only the pressed weapon's place turns to touch, and its neighbour
		// t4 stays blank.
		weapon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.touch, drawableOf(activity.findViewById(R.id.t5)));
		assertEquals(R.drawable.blank, drawableOf(activity.findViewById(R.id.t4)));
		weapon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(R.drawable.blank, drawableOf(activity.findViewById(R.id.t5)));
	}

	@Test
	public void tappingWeaponOpensItsScreenAndReportsIt() {
		ActivityMain activity = launch();
		activity.findViewById(R.id.weapon_7).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityWeapon.class.getName(), intent.getComponent().getClassName());
		// The defaults passed here (0, true) are the opposite of the expected values, so a missing
		// extra fails the assert instead of passing by chance.
		assertEquals(7, intent.getIntExtra("weaponId", 0));
		assertEquals("US", intent.getStringExtra("country"));
		assertEquals(false, intent.getBooleanExtra("testing", true));
		// The analytics event is seen only through the line logged under the tag MobclickAgent.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.equals("onEvent weapon 7")));
	}
}
