package com.evdazo.f3.android.corea.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evdazo.f3.ec690039.android.R;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebViewUI extends UI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.framework_webview);
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.tb_title)).setText(getIntent().getStringExtra("title"));

		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
