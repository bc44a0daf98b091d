package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.ScreenManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690039.android.R;

/**
 * Base of the app's screens. A screen sets its layout, which holds the title bar, before calling
 * super.onCreate, so the title bar's back button is wired here.
 */
public class UI extends Activity {

	protected int moduleType;
	protected int screenWidth;
	protected ScreenManager screenManager = ScreenManager.getScreenManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moduleType = getIntent().getIntExtra("module_type", 0);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		tbGetButtonLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	public Button tbGetButtonLeft() {
		return (Button) findViewById(R.id.tb_btn_left);
	}

	public void showLoading() {
		findViewById(R.id.tb_loading).setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		findViewById(R.id.tb_loading).setVisibility(View.GONE);
	}

	/**
	 * False, with a word to the user, when modules need sign-in and nobody is signed in.
	 */
	public boolean isLogin(Activity activity, int plugId, String moduleEnter) {
		if (Constants.loginType == Constants.ForceLoginType && StringUtil.isNullOrEmpty(Constants.userId)) {
			Toast.makeText(activity, "请先登录后再使用该模块", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * The title bar's right button opens the personal centre.
	 */
	public void initPersonalCentreEntre(final Activity activity) {
		View entry = activity.findViewById(R.id.tb_btn_right);
		entry.setVisibility(View.VISIBLE);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Engine.viewUrl(activity, Constants.Usercentre.base, "个人中心");
			}
		});
	}
}
