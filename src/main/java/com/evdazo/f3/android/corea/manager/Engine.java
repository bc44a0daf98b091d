package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.corea.ui.WebViewUI;

/**
 * Static helpers of the app: device and package facts, starting screens and resource look-ups.
 */
public class Engine {

	private static Context appContext;

	/**
	 * Keeps the application context for the look-ups that take no context.
	 */
	public static void init(Activity activity) {
		appContext = activity.getApplicationContext();
	}

	/**
	 * The device id, or "" where the device does not give one (no permission, no telephony).
	 */
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static void startSecondActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}

	/**
	 * Opens url in the app's web view under the given title.
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewUI.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * The id of the named drawable in the app package, 0 when there is none.
	 */
	public static int getDrawableResourceIdByName(String name) {
		return appContext.getResources().getIdentifier(name, "drawable", appContext.getPackageName());
	}
}
