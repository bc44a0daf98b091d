/*
 * A plain Activity, not a UI subclass, so it has no title bar or back-button wiring. Besides the
 * system back key, tapping the help image is the only way to finish it.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evdazo.f3.ec690039.android.R;

/**
 * The help screen: one help image; a tap closes it.
 */
public class SettingHelpUI extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framework_help);
		findViewById(R.id.help_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
