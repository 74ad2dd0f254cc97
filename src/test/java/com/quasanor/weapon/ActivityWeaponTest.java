/*
 * Robolectric tests of the weapon screen, always reached by tapping a weapon on the main screen so
 * it gets the real intent and extras. They check the fire button's images and sound, shake
 * detection, and the cleanup on pause. They also check which ad banner appears for the locale and
 * the testing flag. fromMain, sounds and vibrator are package-visible so ActivitySettingsTest can
 * reuse them.
 */
package com.quasanor.weapon;

import static com.quasanor.weapon.ActivityMainTest.drawableOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ActivityWeaponTest {

	/** Taps weapon N on the main screen and builds the weapon screen from the intent it sends. */
	static ActivityController<ActivityWeapon> fromMain(int weaponId) {
		// For weaponId 3, getIdentifier resolves "weapon_3" to R.id.weapon_3. The controller is
		// returned unstarted, so a caller can add sensors between create and resume.
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		main.findViewById(main.getResources().getIdentifier("weapon_" + weaponId, "id",
				main.getPackageName())).performClick();
		return Robolectric.buildActivity(ActivityWeapon.class,
				shadowOf(main).getNextStartedActivity());
	}

	static ShadowSoundPool sounds(ActivityWeapon activity) throws Exception {
		// The private fields soundManager and soundPool are read by name through reflection.
		// Renaming either one makes these helpers throw NoSuchFieldException.
		Field manager = ActivityWeapon.class.getDeclaredField("soundManager");
		manager.setAccessible(true);
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(manager.get(activity)));
	}

	static ShadowVibrator vibrator(Context context) {
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
	}

	private static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void showsWeaponAndFiresItsSound() throws Exception {
		ActivityWeapon activity = fromMain(3).setup().get();
		assertEquals(R.drawable.p_03, drawableOf(activity.findViewById(R.id.iv_weapon)));
		View fire = activity.findViewById(R.id.fire);
		// Pressing and releasing the button, or cancelling the press, only swaps its image. The
		// assert at the end shows the sound is not played until the click.
		touch(fire, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.fire_pressed, drawableOf(fire));
		touch(fire, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.fire, drawableOf(fire));
		touch(fire, MotionEvent.ACTION_DOWN);
		touch(fire, MotionEvent.ACTION_CANCEL);
		assertEquals(R.drawable.fire, drawableOf(fire));
		assertFalse(sounds(activity).wasResourcePlayed(R.raw.s03_2));
		fire.performClick();
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.s03_2));
	}

	/**
	 * Weapon 1 (checkSpeed 1000, checkSound 1000 ms): after the sample that seeds the axes, a
	 * gentle shake does not fire, a hard one does, and the hard ones that follow within 1000 ms
	 * do not.
	 */
	@Test
	public void hardShakeFiresOncePerGap() throws Exception {
		// Only create is run here, so the accelerometer exists before resume, which is when the
		// activity's listener must be registered, as pauseStopsShakeAndVibration checks.
		ActivityController<ActivityWeapon> controller = fromMain(1).create();
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get()
				.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		ActivityWeapon activity = controller.start().resume().get();
		ShadowSoundPool sounds = sounds(activity);

		// The samples are x-axis values. 0 seeds the axes, 0.01 is too gentle to fire, and 100
		// fires once. The following 0 and 100 arrive about 50 and 100 ms later, well inside the
		// 1000 ms gap, so the count stays at 1.
		float[] samples = { 0, 0.01f, 100, 0, 100 };
		int[] shots = { 0, 0, 1, 1, 1 };
		for (int i = 0; i < samples.length; i++) {
			// The sleep gives each sample a later wall-clock time than the one before it.
			Thread.sleep(50);
			sensors.sendSensorEventToListeners(SensorEventBuilder
					.newBuilder(accelerometer, new float[] { samples[i], 0, 0 }).build());
			assertEquals("sample " + i, shots[i],
					sounds.getResourcePlaybacks(R.raw.s01_2).size());
		}
	}

	@Test
	public void pauseStopsShakeAndVibration() {
		ActivityController<ActivityWeapon> controller = fromMain(2).create();
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get()
				.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityWeapon activity = controller.start().resume().get();
		// senListener is read directly, which requires it to stay package-visible.
		assertTrue(sensors.hasListener(activity.senListener));
		activity.findViewById(R.id.fire).performClick();
		assertTrue(vibrator(activity).isVibrating());
		// Pausing must both unregister the shake listener and cancel the vibration that the fire
		// click started.
		controller.pause();
		assertFalse(sensors.hasListener(activity.senListener));
		assertTrue(vibrator(activity).isCancelled());
	}

	@Test
	public void bannerIsAdMobOutsideChina() {
		LinearLayout ad = fromMain(4).setup().get().findViewById(R.id.weapon_ll_ad);
		assertTrue(ad.getChildAt(0) instanceof com.google.ads.AdView);
		// Under the default locale the first line logged under the tag AdView must be the banner's
		// loadAd call.
		assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void bannerIsYoumiInChina() {
		LinearLayout ad = fromMain(4).setup().get().findViewById(R.id.weapon_ll_ad);
		assertTrue(ad.getChildAt(0) instanceof net.youmi.android.AdView);
	}

	@Test
	public void testingShowsNoBanner() {
		// The intent is taken from the unbuilt controller and gets testing set to true, after
		// which the ad container must stay empty.
		Intent intent = fromMain(4).getIntent().putExtra("testing", true);
		ActivityWeapon activity = Robolectric.buildActivity(ActivityWeapon.class, intent)
				.setup().get();
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.weapon_ll_ad)).getChildCount());
	}
}
