package com.evdazo.f3.android.util;

import android.util.Log;

/**
 * Debug log tagged with the calling class's simple name.
 */
public class LogManager {

	public static void d(Class<?> cls, String msg) {
		Log.d(cls.getSimpleName(), msg);
	}
}
