package com.evdazo.f3.android.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * dp to px at the device's density, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
