/*
 * Plays one weapon's sound, with optional vibration, when the fire button is tapped or the phone
 * is shaken. onCreate reads weaponId, country and testing from the launching intent, shows the
 * weapon image, loads its sound under index 1 of a SoundManager and picks three shake thresholds
 * for that weapon. The accelerometer listener and the vibrator are set up in onResume, and the
 * listener is removed in onPause, while the sound pool lives until onDestroy. Ads are added only
 * when testing is false.
 */
package com.quasanor.weapon;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.mobclick.android.MobclickAgent;

import java.util.List;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class ActivityWeapon extends Activity {

	private ImageView iv_weapon = null, iv_fire = null;
	private LinearLayout ll_ad = null;
	private SensorManager sensorManager = null;
	private Vibrator vibrator = null;
	private SoundManager soundManager = null;
	private int count = 0;
	/**
	 * Vibration pattern for Vibrator.vibrate: wait 150 ms, then vibrate 100 ms. It is passed with
	 * repeat index -1, so it plays once.
	 */
	private long[] pattern = { 150, 100 };
	/**
	 * Time of the last accepted accelerometer sample. Starting at 0 lets the first sample pass the
	 * checkTime gap; that sample only seeds last_x, last_y and last_z, because the huge diffTime
	 * makes its speed tiny.
	 */
	private long lastUpdate;
	private float speed, last_x, last_y, last_z;
	private float x, y, z;
	/**
	 * Per-weapon shake tuning set in onCreate: the minimum ms between samples, the minimum speed
	 * value that fires, and the minimum ms between two shake-triggered sounds.
	 */
	private int checkTime, checkSpeed, checkSound;
	private String country;


	/**
	 * tempTime holds the time of the last shake-triggered sound and is compared against
	 * checkSound.
	 */
	private long diffTime, tempTime;
	private boolean isVibrate;
	private long countTime;

	static {

		// Runs once when the class loads, so it comes before every AdView that initAd creates.
		AdManager.init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", 30, false,
				1.0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.weapon);

		iv_weapon = (ImageView) this.findViewById(R.id.iv_weapon);
		iv_fire = (ImageView) this.findViewById(R.id.fire);
		ll_ad = (LinearLayout) this.findViewById(R.id.weapon_ll_ad);

		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);

		List<Integer> weaponImageList = ListResource.getWeaponImageList();
		List<Integer> weaponSoundList = ListResource.getWeaponSoundList();

		Intent intent = this.getIntent();
		testing = intent.getBooleanExtra("testing", false);
		country = intent.getStringExtra("country");
		int weaponId = intent.getIntExtra("weaponId", 0);
		// Read only here, so a vibration setting changed later applies from the next time this
		// screen is created.
		isVibrate = ActivitySettings.getIsVibrate(this);

		// Weapon numbers 1 to 9 map to list indexes 0 to 8.
		iv_weapon.setImageResource(weaponImageList.get(weaponId - 1));

		soundManager = new SoundManager();
		soundManager.initSounds(this);
		// The chosen sound is stored under index 1, the only index this class plays.
		soundManager.addSound(1, weaponSoundList.get(weaponId - 1));

		// For example, weapon 2 samples at most every 80 ms and fires above speed 500. With
		// checkSound 0, it may sound on every qualifying sample.
		switch (weaponId) {
		case 1:
			checkTime = 30;
			checkSpeed = 1000;
			checkSound = 1000;
			break;
		case 2:
			checkTime = 80;
			checkSpeed = 500;
			checkSound = 0;
			break;
		case 3:
			checkTime = 30;
			checkSpeed = 1000;
			checkSound = 1000;
			break;
		case 4:
			checkTime = 30;
			checkSpeed = 1000;
			checkSound = 1000;
			break;
		case 5:
			checkTime = 50;
			checkSpeed = 500;
			checkSound = 400;
			break;
		case 6:
			checkTime = 50;
			checkSpeed = 500;
			checkSound = 400;
			break;
		case 7:
			checkTime = 30;
			checkSpeed = 1000;
			checkSound = 1000;
			break;
		case 8:
			checkTime = 30;
			checkSpeed = 1000;
			checkSound = 1000;
			break;
		case 9:
			checkTime = 50;
			checkSpeed = 800;
			checkSound = 400;
			break;
		}

		iv_fire.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isVibrate)
					vibrator.vibrate(pattern, -1);
				soundManager.playSound(1);
			}
		});
		// Swaps the button image while pressed; returning false keeps the event unconsumed, so the
		// click listener above still runs.
		iv_fire.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_fire.setImageResource(R.drawable.fire_pressed);
					break;
				case MotionEvent.ACTION_CANCEL:
					iv_fire.setImageResource(R.drawable.fire);
					break;
				case MotionEvent.ACTION_UP:
					iv_fire.setImageResource(R.drawable.fire);
					break;
				}
				return false;
			}
		});

		if (!testing)
			initAd();

	}

	private boolean testing = false;

	@Override
	protected void onPause() {
		super.onPause();
		if (!testing)
			MobclickAgent.onPause(this);
		sensorManager.unregisterListener(senListener);
		vibrator.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!testing)
			MobclickAgent.onResume(this);

		// Fetched here rather than in onCreate; onPause calls cancel on it.
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		Sensor sensor;

		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer, no listener is registered and only the fire button plays
		// sounds.
		if (sensor != null)
			sensorManager.registerListener(senListener, sensor,
					SensorManager.SENSOR_DELAY_GAME);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundManager.release();
	}

	SensorEventListener senListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent sensorEvent) {
			if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

				long curTime = System.currentTimeMillis();

				// Drops samples closer together than checkTime ms, so diffTime is always above
				// checkTime and never zero.
				if (curTime - lastUpdate > checkTime) {
					diffTime = (curTime - lastUpdate);
					lastUpdate = curTime;

					x = sensorEvent.values[SensorManager.DATA_X];
					y = sensorEvent.values[SensorManager.DATA_Y];
					z = sensorEvent.values[SensorManager.DATA_Z];

					// shake strength: change of the summed axes per elapsed time
					speed = Math.abs(x + y + z - last_x - last_y
							- last_z)
							/ diffTime * 10000;

					// For weapon 1, the axis sum going from 9.8 to 14.8 in 40 ms gives 5 / 40 *
					// 10000 = 1250. That is above 1000, so it fires if more than 1000 ms have
					// passed since the last shake sound.
					if (speed > checkSpeed
							&& curTime - tempTime > checkSound) {
						tempTime = curTime;
						if (isVibrate)
							vibrator.vibrate(pattern, -1);
						soundManager.playSound(1);
					}
					// The previous readings update on every accepted sample, whether or not it
					// fired.
					last_x = x;
					last_y = y;
					last_z = z;
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	public void initAd() {

		// country comes from the intent. "CN" gets the AdView from net.youmi.android; any other
		// country gets a com.google.ads banner, which is then sent an AdRequest.
		if (country.equals("CN")) {
			AdView youmi_adView = new AdView(this, Color.BLACK, Color.WHITE,
					200);
			ll_ad.addView(youmi_adView);
		} else {
			com.google.ads.AdView adView = new com.google.ads.AdView(this,
					AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			ll_ad.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
		}
	}

}
