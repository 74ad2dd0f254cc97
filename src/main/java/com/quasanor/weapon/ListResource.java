/*
 * Builds fresh lists of drawable and raw resource ids in weapon order, so entry weaponId - 1 holds
 * that weapon's image or sound. Each call returns a new list that the caller may keep.
 */
package com.quasanor.weapon;

import java.util.ArrayList;
import java.util.List;

public class ListResource {
	public static List<Integer> getWeaponImageList() {

		List<Integer> weaponImageList = new ArrayList<Integer>();
		weaponImageList.add(R.drawable.p_01);
		weaponImageList.add(R.drawable.p_02);
		weaponImageList.add(R.drawable.p_03);
		weaponImageList.add(R.drawable.p_04);
		weaponImageList.add(R.drawable.p_05);
		weaponImageList.add(R.drawable.p_06);
		weaponImageList.add(R.drawable.p_07);
		weaponImageList.add(R.drawable.p_08);
		weaponImageList.add(R.drawable.p_09);
		return weaponImageList;
	}

	/**
	 * Uses the same nine-entry order as getWeaponImageList. The two lists must stay aligned,
	 * because ActivityWeapon indexes both with the same weaponId - 1.
	 */
	public static List<Integer> getWeaponSoundList() {
		List<Integer> weaponSoundList = new ArrayList<Integer>();
		weaponSoundList.add(R.raw.s01_2);
		weaponSoundList.add(R.raw.s02_2);
		weaponSoundList.add(R.raw.s03_2);
		weaponSoundList.add(R.raw.s04_2);
		weaponSoundList.add(R.raw.s05_2);
		weaponSoundList.add(R.raw.s06_2);
		weaponSoundList.add(R.raw.s07_2);
		weaponSoundList.add(R.raw.s08_2);
		weaponSoundList.add(R.raw.s09_2);
		return weaponSoundList;
	}
}
