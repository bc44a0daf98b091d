/*
 * Typed getters over one private SharedPreferences file, which each instance opens afresh from the
 * context it is given. When a key is unset, string getters return "" or the caller's default, and
 * the UDP port returns 0. Only int values are written here, through savePreference. Other code and
 * the tests write strings straight into the same file under these public key names.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one SharedPreferences file.
 */
public class PreferencesManager {

	/**
	 * Tests open the same file by this name to seed values, so renaming it leaves every stored
	 * setting behind.
	 */
	public static final String PREFERENCES_NAME = "f3_ec690039";

	/**
	 * Code outside this class reads and writes these keys directly, so each must stay exactly as
	 * spelled.
	 */
	public static final String USER_ID = "USER_ID";
	public static final String USER_PASSWORD = "USER_PASSWORD";
	public static final String USER_DISABLED_AUTHS = "USER_DISABLED_AUTHS";
	public static final String CENTRAL_SERVER = "CENTRAL_SERVER";
	public static final String HTTP_MAIN_SERVER = "HTTP_MAIN_SERVER";
	public static final String UDP_MAIN_SERVER = "UDP_MAIN_SERVER";
	public static final String UDP_MAIN_SERVER_PORT = "UDP_MAIN_SERVER_PORT";
	public static final String REG_TOICP_CMCC = "REG_TOICP_CMCC";
	public static final String REG_TOICP_UNICOM = "REG_TOICP_UNICOM";
	public static final String REG_TOICP_TELECOM = "REG_TOICP_TELECOM";
	public static final String MODULE_ID = "MODULE_ID";

	private SharedPreferences preferences;

	public PreferencesManager(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public String getUserId(String defValue) {
		return preferences.getString(USER_ID, defValue);
	}

	public String getUserPassword(String defValue) {
		return preferences.getString(USER_PASSWORD, defValue);
	}

	public String getUserDisabledAuths() {
		return preferences.getString(USER_DISABLED_AUTHS, "");
	}

	public String getCentralServer() {
		return preferences.getString(CENTRAL_SERVER, "");
	}

	public String getHttpMainServer() {
		return preferences.getString(HTTP_MAIN_SERVER, "");
	}

	public String getUDPMainServer() {
		return preferences.getString(UDP_MAIN_SERVER, "");
	}

	public int getUDPMainServerPort() {
		return preferences.getInt(UDP_MAIN_SERVER_PORT, 0);
	}

	public String getRegToicpCMCC() {
		return preferences.getString(REG_TOICP_CMCC, "");
	}

	public String getRegToicpUNICOM() {
		return preferences.getString(REG_TOICP_UNICOM, "");
	}

	public String getRegToicpTELECOM() {
		return preferences.getString(REG_TOICP_TELECOM, "");
	}

	public String getModuleId(String defValue) {
		return preferences.getString(MODULE_ID, defValue);
	}

	/**
	 * commit writes synchronously, so a getPreference right after it sees the value, even from a
	 * new instance.
	 */
	public void savePreference(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * Returns defValue when the key is unset, so a caller cannot tell a stored value equal to
	 * defValue from no value.
	 */
	public int getPreference(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}
}
