/*
 * Reads and writes long values in one private preferences file named config.
 */
package com.cyviren.perfecttools.zhslm.utils;

import android.content.Context;

/** 本地配置的读写 */
public class SharedPreferencesUtil {
	private static final String NAME = "config";

	public static long getLong(Context context, String key, long defValue) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		// apply writes to disk in the background, but a getLong that follows already sees the new
		// value.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
	}
}
