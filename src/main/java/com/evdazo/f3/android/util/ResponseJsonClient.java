/*
 * Runs one form POST per call on a new thread and reports through a JsonHttpResponseHandler. All
 * of its callbacks are posted to the main looper in this order: onStart, then onCache if useCache
 * is set, then onSuccess only when the body parses as a JSON object, then onFinish. The parsed
 * body is written to a cache file named from the url and form before onSuccess is posted. A later
 * call with the same url and form text, and useCache set, gets that text through onCache even if
 * the network then fails.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Form POSTs that answer in JSON. The request runs on its own thread; the handler is called on the
 * main thread. Each parsed body is stored under Constants.TT_LOCAL_CACHE, keyed by the url and the
 * form, and handed to onCache the next time the same request asks for the cache.
 */
public class ResponseJsonClient {

	/**
	 * Applied separately to connecting and to each read, 15 s each.
	 */
	private static final int TIMEOUT = 15 * 1000;

	public static void post(final String url, ContentValues params, final boolean useCache,
			final JsonHttpResponseHandler handler) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		final String form = encode(params);
		// The name is the hex of the String hash of url + "?" + form. Only the same url with the
		// same form text, in the same key order, maps to the same file.
		final File cacheFile = new File(Constants.TT_LOCAL_CACHE, Integer.toHexString((url + "?" + form).hashCode()));

		// Posted before the thread starts, so onStart is queued ahead of every other callback of
		// this request.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (useCache) {
					// read gives null when no file exists, and onCache is still posted with that
					// null.
					final String cache = read(cacheFile);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.onCache(cache);
						}
					});
				}
				try {
					// A connection error, a non-200 status or an unparseable body is only logged.
					// The handler then sees onFinish without onSuccess.
					String body = request(url, form);
					final JSONObject response = new JSONObject(body);
					// Stored only after parsing succeeds, so the cache holds only bodies that
					// parsed as a JSON object.
					store(cacheFile, body);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.onSuccess(response);
						}
					});
				} catch (Exception e) {
					LogManager.d(ResponseJsonClient.class, url + ": " + e);
				}
				// Reached on both the success and the failure path, so onFinish always ends the
				// sequence.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onFinish();
					}
				});
			}
		}).start();
	}

	private static String encode(ContentValues params) {
		StringBuilder form = new StringBuilder();
		try {
			for (String key : params.keySet()) {
				// The separator goes only between pairs, so an empty ContentValues gives an empty
				// form.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(params.getAsString(key), "UTF-8"));
			}
		} catch (Exception e) {
			// A null value makes URLEncoder throw. That surfaces here on the caller's thread,
			// before any callback is posted.
			throw new IllegalStateException(e);
		}
		return form.toString();
	}

	private static String request(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including other 2xx codes, counts as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("HTTP " + connection.getResponseCode());
			}
			return StringUtil.streamToString(connection.getInputStream());
		} finally {
			// streamToString has already read and closed the body by the time disconnect runs.
			connection.disconnect();
		}
	}

	/**
	 * The stored body, or null when there is none.
	 */
	private static String read(File file) {
		try {
			return StringUtil.streamToString(new FileInputStream(file));
		} catch (Exception e) {
			// A missing or unreadable file gives null instead of an exception.
			return null;
		}
	}

	private static void store(File file, String body) {
		try {
			// Creates the cache directory on first use. A failed write is only logged, and the
			// request still reports success.
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			out.write(body.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			LogManager.d(ResponseJsonClient.class, "cache not stored: " + e);
		}
	}
}
