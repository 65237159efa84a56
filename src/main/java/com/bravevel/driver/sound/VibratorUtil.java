/*
 * Static helpers that drive the system vibrator with on/off millisecond patterns. vibratePattern
 * stores the Vibrator in a shared static field so that cancelVibration can stop whatever it
 * started. Cancelling before any vibration has started does nothing.
 */
package com.bravevel.driver.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

public class VibratorUtil {

	private static Vibrator vibrator;

	/**
	 * 使手机震动
	 * 
	 * @param context
	 * @param pattern
	 *            指定一个震动的频率数组。这里单位是毫秒，不是秒,例如{100, 10, 100, 1000},数组中第一个数字表示静止不震动时间，
	 *            第二断震动的时间。第三个数字，表示开始又静止不震动的事件。第四......就是又开始震动的时间。。。
	 */
	@SuppressLint("NewApi")
	public static void vibratePattern(Context context, long[] pattern,
			boolean isRepeat) {
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Below API 11 hasVibrator is not available, so the device is assumed to have a vibrator.
		boolean hasVibrator = Build.VERSION.SDK_INT >= 11 ? vibrator
				.hasVibrator() : true;
		if (hasVibrator) {
			vibrator
					.vibrate(pattern, isRepeat ? 1 : -1);
		}
	}

	/**
	 * 停止震动
	 */
	public static void cancelVibration() {
		if (vibrator != null) {
			vibrator.cancel();
		}
	}

	/**
	 * 震动一次
	 *
	 * @param context
	 */
	public static void vibrateOnce(Context context) {
		vibrateTimes(context, 1);
	}

	/**
	 * 震动指定次数（频率默认使用500）
	 *
	 * @param context
	 * @param num
	 */
	public static void vibrateTimes(Context context, int num) {
		if (num > 0) {
			cancelVibration();
			// Builds alternating wait and vibrate entries of 500 ms each. For example, num 2 gives
			// {500,500,500,500}: two buzzes over 2 seconds. A num of 0 or less does nothing.
			long[] pattern = new long[num * 2];
			for (int i = 0; i < num * 2; i++) {
				pattern[i] = 500;
			}
			vibratePattern(context, pattern, false);
		}
	}
}
