package com.evdazo.f3.android.util.async_http;

import org.json.JSONObject;

/**
 * Callbacks of a JSON request, all on the main thread: onStart, onCache (when the cache is asked
 * for), onSuccess (when a body arrived), then onFinish, which comes after a failure too.
 */
public class JsonHttpResponseHandler {

	public void onStart() {
	}

	/**
	 * The body stored for the same request last time, or null when there is none.
	 */
	public void onCache(String cache) {
	}

	public void onSuccess(JSONObject response) {
	}

	public void onFinish() {
	}
}
