package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the shell config shipped in assets/shell_config.json: the home screen's items, its cover
 * module and whether help is shown.
 */
public class ShellController {

	static final String SHELL_CONFIG = "shell_config.json";

	public static final String SHELL_SHOWHELP_VERSIONCODE = "SHELL_SHOWHELP_VERSIONCODE";

	private static JSONObject shellConfig;

	/**
	 * Read once, as the config ships with the app; an unreadable one reads as empty.
	 */
	private static synchronized JSONObject getShellConfig(Context context) {
		if (shellConfig == null) {
			try {
				shellConfig = new JSONObject(ModuleController.readAsset(context, SHELL_CONFIG));
			} catch (Exception e) {
				LogManager.d(ShellController.class, "shell config: " + e);
				shellConfig = new JSONObject();
			}
		}
		return shellConfig;
	}

	public static List<TTShellItem> getShellItemList(Context context) {
		List<TTShellItem> list = new ArrayList<TTShellItem>();
		JSONArray items = getShellConfig(context).optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			list.add(new TTShellItem(item.optInt("plugId"), item.optString("tabbarName"),
					item.optInt("moduleType"), item.optString("interfaceUrl")));
		}
		return list;
	}

	public static String getCoverIDByShellConfig(Context context) {
		return getShellConfig(context).optString("coverId");
	}

	/**
	 * True when the config asks for help and it has not been shown at this version code yet.
	 */
	public static boolean isShowHelpByShellConfig(Context context) {
		return getShellConfig(context).optBoolean("showHelp")
				&& new PreferencesManager(context).getPreference(SHELL_SHOWHELP_VERSIONCODE, 0) != Engine.getVersionCode(context);
	}
}
