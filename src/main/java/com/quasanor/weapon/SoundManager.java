/*
 * Wraps a SoundPool that plays short samples on the music stream at the device's current music
 * volume.
 */
package com.quasanor.weapon;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * initSounds must run before addSound or playSound. Only indexes given to addSound can be played.
 */
public class SoundManager {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private AudioManager audioManager;
	private Context context;

	public void initSounds(Context theContext) {
		context = theContext;
		// At most two sounds play at once from this pool.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int SoundID) {
		// load returns the pool's own sample id, which is stored against the caller's index. The
		// index is also passed as load's priority argument.
		soundPoolMap.put(index, soundPool.load(context, SoundID, index));
	}

	public void playSound(int index) {
		float streamVolumeCurrent = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume follows the music stream; for example, level 7 of 15 plays at about 0.47 on both
		// channels.
		float volume = streamVolumeCurrent / streamVolumeMax;
		float leftVolume = volume;
		float rightVolume = volume;
		// Priority 1, loop 0 plays the sample once, and rate 1f keeps it at normal speed.
		soundPool.play(soundPoolMap.get(index), leftVolume, rightVolume, 1, 0,
				1f);
	}

	public void release() {
		soundPool.release();
	}
}
