package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the module registry shipped in assets/module_config.json: plug id to entry activity.
 */
public class ModuleController {

	static final String MODULE_CONFIG = "module_config.json";

	private static Map<Integer, TTModule> modules;

	/**
	 * Read once, as the registry ships with the app. An unreadable registry gives an empty map, so
	 * no module opens.
	 */
	public static synchronized Map<Integer, TTModule> getModule(Context context) {
		if (modules == null) {
			modules = new HashMap<Integer, TTModule>();
			try {
				JSONArray array = new JSONArray(readAsset(context, MODULE_CONFIG));
				for (int i = 0; i < array.length(); i++) {
					JSONObject module = array.getJSONObject(i);
					modules.put(module.getInt("plugId"), new TTModule(module.getString("moduleEnter")));
				}
			} catch (Exception e) {
				LogManager.d(ModuleController.class, "module config: " + e);
			}
		}
		return modules;
	}

	static String readAsset(Context context, String name) throws Exception {
		return StringUtil.streamToString(context.getAssets().open(name));
	}
}
