/*
 * A single process-wide stack of activities, created on first request. Activities are added with
 * pushActivity, and popActivity removes the given activity from wherever it sits, not only from
 * the top.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's stack of open activities.
 */
public class ScreenManager {

	private static ScreenManager instance;

	private Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized ScreenManager getScreenManager() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	public void popActivity(Activity activity) {
		activityStack.remove(activity);
	}
}
