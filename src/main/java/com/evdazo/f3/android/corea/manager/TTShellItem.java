/*
 * A value object for one home-screen tile, set once by its constructor. ShellController fills it
 * from optInt and optString reads, so a missing key arrives as 0 or an empty string.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * One tile of the home screen, as the shell config lists it.
 */
public class TTShellItem {

	private int plugId;
	private String tabbarName;
	private int moduleType;
	private String interfaceUrl;

	public TTShellItem(int plugId, String tabbarName, int moduleType, String interfaceUrl) {
		this.plugId = plugId;
		this.tabbarName = tabbarName;
		this.moduleType = moduleType;
		this.interfaceUrl = interfaceUrl;
	}

	public int getPlugId() {
		return plugId;
	}

	public String getTabbarName() {
		return tabbarName;
	}

	public int getModuleType() {
		return moduleType;
	}

	public String getInterfaceUrl() {
		return interfaceUrl;
	}
}
