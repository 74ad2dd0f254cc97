/*
 * Drives the settings screen from the main screen's options menu and checks that the vibration
 * checkbox starts on and switches off. It then checks that a weapon screen opened afterwards still
 * plays its sound but no longer vibrates. The second test checks the vibration a fire tap makes
 * when nothing has been changed. It uses the helpers of ActivityWeaponTest to open weapon 6 and to
 * read its sound pool and vibrator.
 */
package com.quasanor.weapon;

import static com.quasanor.weapon.ActivityWeaponTest.fromMain;
import static com.quasanor.weapon.ActivityWeaponTest.sounds;
import static com.quasanor.weapon.ActivityWeaponTest.vibrator;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

	@Test
	public void menuOpensSettingsWhereVibrationTurnsOff() throws Exception {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		RoboMenu menu = new RoboMenu(main);
		// The RoboMenu is filled by the activity itself, and its first item must be the one that
		// opens settings.
		main.onCreateOptionsMenu(menu);
		MenuItem item = menu.getItem(0);
		assertEquals("Settings", item.getTitle());
		main.onOptionsItemSelected(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySettings.class.getName(), intent.getComponent().getClassName());

		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, intent)
				.setup().get();
		CheckBoxPreference vibration = (CheckBoxPreference) settings
				.findPreference("vibration");
		assertEquals("Vibration", vibration.getTitle());
		assertTrue(vibration.isChecked());
		// A click on list position 0 toggles the first preference, which must be the vibration
		// checkbox for the next assert to hold.
		settings.getListView().performItemClick(null, 0, 0);
		assertFalse(vibration.isChecked());

		// The weapon screen is built after the toggle, so it reads the preference stored above.
		// The sound is played, but there is no vibration.
		ActivityWeapon weapon = fromMain(6).setup().get();
		weapon.findViewById(R.id.fire).performClick();
		assertTrue(sounds(weapon).wasResourcePlayed(R.raw.s06_2));
		assertFalse(vibrator(weapon).isVibrating());
	}

	@Test
	public void fireVibratesByDefault() {
		ActivityWeapon weapon = fromMain(6).setup().get();
		weapon.findViewById(R.id.fire).performClick();
		// Under Vibrator.vibrate(long[], int), the first value is a wait and the second a run, so
		// the phone waits 150 ms and then vibrates for 100 ms. A repeat of -1 plays the pattern
		// once.
		assertArrayEquals(new long[] { 150, 100 }, vibrator(weapon).getPattern());
		assertEquals(-1, vibrator(weapon).getRepeat());
	}
}
