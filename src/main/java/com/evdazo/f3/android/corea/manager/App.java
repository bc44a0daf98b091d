package com.evdazo.f3.android.corea.manager;

import android.app.Application;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application: sets up the image loader and answers which modules the signed-in user may open.
 */
public class App extends Application {

	private static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * The plug ids and module types disabled for the signed-in user, stored comma-separated.
	 */
	public static List<String> getUserDisabledAuths() {
		String auths = new PreferencesManager(instance).getUserDisabledAuths();
		if (StringUtil.isNullOrEmpty(auths)) {
			return new ArrayList<String>();
		}
		return Arrays.asList(auths.split(","));
	}

	public static boolean hasAccessToModule(List<String> auths, String plugId, String moduleType) {
		return !auths.contains(plugId) && !auths.contains(moduleType);
	}
}
