package com.evdazo.f3.android.corea.manager;

/**
 * Server defaults of this client. ModuleServer carries no trailing slash and is not final, so a
 * start or a test can point it at another server before the screens read it.
 */
public class ClientConfig {

	// 模块服务器
	public static String ModuleServer = "http://module.vendor.example";

	// F3中心服务器
	public static String Global_ServerDomain = "http://central.vendor.example";
}
