/*
 * Shows a grid of nine weapon buttons, each paired with a highlight view, and opens ActivityWeapon
 * for the one tapped. onCreate finds the views, fills ivList with the highlight views t1 to t9 in
 * order, and attaches one shared click listener and one shared touch listener to all nine buttons.
 * Both listeners turn a view id into a number from 1 to 9. The touch listener uses that number to
 * light the matching highlight, and the click listener sends it, with the locale country and the
 * testing flag, as extras to ActivityWeapon. An options menu item opens ActivitySettings.
 */
package com.quasanor.weapon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends Activity {

	/**
	 * Tappable weapon buttons; both listeners switch on their view ids.
	 */
	private ImageView weapon_1, weapon_2, weapon_3, weapon_4, weapon_5,
			weapon_6, weapon_7, weapon_8, weapon_9;

	/**
	 * Highlight views drawn for each button; tN belongs to weapon_N.
	 */
	private ImageView t1, t2, t3, t4, t5, t6, t7, t8, t9;

	private ImageView title;

	/**
	 * Highlight views in weapon order, so weapon number n is at index n - 1.
	 */
	List<ImageView> ivList = null;

	/**
	 * Locale country code, read once in onCreate; it picks the title image and is forwarded to
	 * ActivityWeapon, which uses it to choose between two ad views.
	 */
	private String country;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so the title
		// removal and the fullscreen flag both come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.main);

		weapon_1 = (ImageView) this.findViewById(R.id.weapon_1);
		weapon_2 = (ImageView) this.findViewById(R.id.weapon_2);
		weapon_3 = (ImageView) this.findViewById(R.id.weapon_3);
		weapon_4 = (ImageView) this.findViewById(R.id.weapon_4);
		weapon_5 = (ImageView) this.findViewById(R.id.weapon_5);
		weapon_6 = (ImageView) this.findViewById(R.id.weapon_6);
		weapon_7 = (ImageView) this.findViewById(R.id.weapon_7);
		weapon_8 = (ImageView) this.findViewById(R.id.weapon_8);
		weapon_9 = (ImageView) this.findViewById(R.id.weapon_9);

		t1 = (ImageView) this.findViewById(R.id.t1);
		t2 = (ImageView) this.findViewById(R.id.t2);
		t3 = (ImageView) this.findViewById(R.id.t3);
		t4 = (ImageView) this.findViewById(R.id.t4);
		t5 = (ImageView) this.findViewById(R.id.t5);
		t6 = (ImageView) this.findViewById(R.id.t6);
		t7 = (ImageView) this.findViewById(R.id.t7);
		t8 = (ImageView) this.findViewById(R.id.t8);
		t9 = (ImageView) this.findViewById(R.id.t9);

		ivList = new ArrayList<ImageView>();
		ivList.add(t1);
		ivList.add(t2);
		ivList.add(t3);
		ivList.add(t4);
		ivList.add(t5);
		ivList.add(t6);
		ivList.add(t7);
		ivList.add(t8);
		ivList.add(t9);

		title = (ImageView) this.findViewById(R.id.iv_title);
		// Only the country "CN" swaps in R.drawable.title; any other country keeps the image the
		// layout gives.
		country = getResources().getConfiguration().locale.getCountry();
		if (country.equals("CN")) {
			title.setImageResource(R.drawable.title);
		}

		BListener bListener = new BListener();
		TListener tListener = new TListener();

		weapon_1.setOnClickListener(bListener);
		weapon_2.setOnClickListener(bListener);
		weapon_3.setOnClickListener(bListener);
		weapon_4.setOnClickListener(bListener);
		weapon_5.setOnClickListener(bListener);
		weapon_6.setOnClickListener(bListener);
		weapon_7.setOnClickListener(bListener);
		weapon_8.setOnClickListener(bListener);
		weapon_9.setOnClickListener(bListener);

		weapon_1.setOnTouchListener(tListener);
		weapon_2.setOnTouchListener(tListener);
		weapon_3.setOnTouchListener(tListener);
		weapon_4.setOnTouchListener(tListener);
		weapon_5.setOnTouchListener(tListener);
		weapon_6.setOnTouchListener(tListener);
		weapon_7.setOnTouchListener(tListener);
		weapon_8.setOnTouchListener(tListener);
		weapon_9.setOnTouchListener(tListener);

	}

	/**
	 * Never set in this class; it is forwarded so that ActivityWeapon and the lifecycle methods
	 * here skip analytics and ads when it is true.
	 */
	private boolean testing = false;

	/**
	 * Launches the weapon screen. For example, tapping weapon_4 logs event "weapon" with value "4"
	 * and starts ActivityWeapon with weaponId 4.
	 */
	public class BListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			int weaponId = 0;
			switch (v.getId()) {
			case R.id.weapon_1:
				weaponId = 1;
				break;
			case R.id.weapon_2:
				weaponId = 2;
				break;
			case R.id.weapon_3:
				weaponId = 3;
				break;
			case R.id.weapon_4:
				weaponId = 4;
				break;
			case R.id.weapon_5:
				weaponId = 5;
				break;
			case R.id.weapon_6:
				weaponId = 6;
				break;
			case R.id.weapon_7:
				weaponId = 7;
				break;
			case R.id.weapon_8:
				weaponId = 8;
				break;
			case R.id.weapon_9:
				weaponId = 9;
				break;
			}
			MobclickAgent.onEvent(ActivityMain.this, "weapon",
					weaponId + "");
			Intent intent = new Intent();
			intent.setClass(ActivityMain.this, ActivityWeapon.class);
			intent.putExtra("testing", testing);
			intent.putExtra("country", country);
			intent.putExtra("weaponId", weaponId);
			startActivity(intent);
		}
	}

	/**
	 * Mirrors the press state onto the highlight. For example, ACTION_DOWN on weapon_3 sets the
	 * touch background on ivList index 2 (t3), and ACTION_UP resets it to blank.
	 */
	public class TListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int id = 0;
			switch (v.getId()) {
			case R.id.weapon_1:
				id = 1;
				System.out.println("1");
				break;
			case R.id.weapon_2:
				id = 2;
				System.out.println("2");
				break;
			case R.id.weapon_3:
				id = 3;
				System.out.println("3");
				break;
			case R.id.weapon_4:
				id = 4;
				System.out.println("4");
				break;
			case R.id.weapon_5:
				id = 5;
				System.out.println("5");
				break;
			case R.id.weapon_6:
				id = 6;
				System.out.println("6");
				break;
			case R.id.weapon_7:
				id = 7;
				break;
			case R.id.weapon_8:
				id = 8;
				break;
			case R.id.weapon_9:
				id = 9;
				break;
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				ivList.get(id - 1).setBackgroundResource(R.drawable.touch);
				break;
			case MotionEvent.ACTION_UP:
				ivList.get(id - 1).setBackgroundResource(R.drawable.blank);
				break;

			}

			// Returning false leaves the event unconsumed, so the button still handles it and
			// BListener receives its click.
			return false;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics session pause and resume are both skipped while testing, so they stay
		// paired.
		if (!testing)
			MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!testing)
			MobclickAgent.onResume(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single item is added with item id Menu.NONE, which is the value
		// onOptionsItemSelected matches.
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, this
				.getString(R.string.settings));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.NONE:
			Intent intent = new Intent();
			intent.setClass(ActivityMain.this, ActivitySettings.class);
			startActivity(intent);
			MobclickAgent.onEvent(ActivityMain.this, "menu0");
			break;
		}
		// Returns true for every item, marking the selection as handled even when it is not the
		// settings item.
		return true;
	}

}
