/*
 * Shows a list of shell items topped by a banner that pages through images fetched from the module
 * server. onCreate first opens a configured cover module, or otherwise the help screen when
 * configured, then initialises the engine, builds the list and header, loads the banner and starts
 * a background thread that every 10 s posts a page advance. Server and cache replies reach the
 * views only through the main-thread handler, which also receives messages carrying a TTShellItem
 * and starts that item's module. Pressing back twice within two seconds closes the screen.
 */
package com.evdazo.f3.android.module.shellr;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.ModuleController;
import com.evdazo.f3.android.corea.manager.ShellController;
import com.evdazo.f3.android.corea.manager.TTModule;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.corea.ui.SettingHelpUI;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.android.util.udview.CirclePageIndicator;
import com.evdazo.f3.ec690039.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends UI {

    private static int pageSize = 6;

    /**
     * Set from moduleType in onCreate; being static, each new HomePage overwrites it.
     */
    public static String ECB_MODULETYPE;

    private ListView listView;
    private HomePageListAdapter listAdapter;

    private List<TTShellItem> shellItemList;

    private View layoutView;
    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    /**
     * Starts empty; setAdItemRun fills it from the server reply.
     */
    MyPageAdapter imageAdapter;

    private PreferencesManager manager;

    private int pageIndex = 1 ;

    int currentIndex = 0;

    private View headView;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.module_shellr_home);
        super.onCreate(savedInstanceState);

        tbGetButtonLeft().setVisibility(View.GONE);
        ECB_MODULETYPE = moduleType + "";

        manager = new PreferencesManager(this);

        String coverIdStr = ShellController.getCoverIDByShellConfig(this.getApplicationContext());
        int coverId = 0;

        // A missing or non-numeric cover id leaves coverId at 0, which means no cover and falls
        // through to the help check.
        try {
            coverId = Integer.parseInt(coverIdStr);
        }
        catch (Exception e){}

        LogManager.d(HomePage.class, "coverId---->" + coverId);
        // The cover opens only when its id is registered in ModuleController, and setup continues
        // behind it; request code 1 marks the cover, 2 the help screen.
        if(coverId != 0 && ModuleController.getModule(getApplicationContext()).containsKey(coverId))
        {
            try {
                Intent coverIntent = new Intent();
                coverIntent.setClassName(getApplicationContext(), ModuleController.getModule(getApplicationContext()).get(coverId).getModuleEnter());
                startActivityForResult(coverIntent, 1);
                LogManager.d(HomePage.class, "ModuleEnter()---->" + ModuleController.getModule(getApplicationContext()).get(coverId).getModuleEnter());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {//不使用封面时，再显示帮助界面
            if(ShellController.isShowHelpByShellConfig(this.getApplicationContext()))
            {
                showHelp();
            }
        }

        Engine.init(this);
        Constants.InitValue(this);

        initLayout();
        initHome();
        initPersonalCentreEntre(this);
        screenManager.pushActivity(this);
    }

    private void showHelp() {

        Intent intent = new Intent();
        intent.setClass(this, SettingHelpUI.class);
        startActivityForResult(intent, 2);

        // Stores the current version code under SHELL_SHOWHELP_VERSIONCODE once help has been
        // launched.
        manager.savePreference(ShellController.SHELL_SHOWHELP_VERSIONCODE, Engine
                .getVersionCode(this));
    }

    private void initLayout() {

        shellItemList = ShellController.getShellItemList(getApplicationContext());

        // Inflated without a parent; it joins the list as its header below.
        headerView = LayoutInflater.from(this).inflate(R.layout.module_shellr_home_header, null);
        layoutView = headerView.findViewById(R.id.layout);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
        // The cast needs the banner area's parent in the header layout to be a LinearLayout; e.g.
        // a 1080 px wide screen gives a 540 px tall banner.
        lp.width = screenWidth;
        lp.height = screenWidth / 2;
        layoutView.setLayoutParams(lp);

        listView = (ListView) findViewById(R.id.lv_home);
        // Added before setAdapter, which older ListView versions require for headers.
        listView.addHeaderView(headerView);
        listAdapter = new HomePageListAdapter(this, screenWidth);
        listAdapter.setShellList(shellItemList);
        listView.setAdapter(listAdapter);
    }

    private void initHome() {
        // initViewPager must come before setAd and the auto-scroll thread, since both use
        // imageAdapter and mIndicator once replies or ticks arrive.
        getDefaultCoverImage();
        initViewPager();
        setAd();
        threadAutoRun.start();
    }

    private void getDefaultCoverImage()
    {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.module_ecb_home_default_img, o);
    }

    private void initViewPager() {
        mViewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
        imageAdapter = new MyPageAdapter(this, new ArrayList<JSONObject>());
        mViewPager.setAdapter(imageAdapter);

        mIndicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
    }

    private void setAd() {
        ContentValues cv = new ContentValues();
        cv.put("ecid", "690039");
        cv.put("moduleid", manager.getModuleId("40"));
        ResponseJsonClient.post(ClientConfig.ModuleServer + "/shelle/GetShellEInfo", cv, true,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        setAdItem(response);
                        super.onSuccess(response);
                    }

                    @Override
                    public void onStart() {
                        // A loading indicator spans from onStart to onFinish.
                        showLoading();
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                        super.onFinish();
                    }

                    // Cached and live replies both go through setAdItem; an empty cache passes
                    // null, which shows the default image.
                    @Override
                    public void onCache(String cache) {
                        try {
                            if (!StringUtil.isNullOrEmpty(cache)) {
                                JSONObject response = new JSONObject(cache);
                                setAdItem(response);
                            } else {
                                setAdItem(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        super.onCache(cache);
                    }
                });
    }

    /**
     * Posting moves the view changes onto the handler's thread; posted runnables run directly and
     * never reach handleMessage.
     */
    private void setAdItem(final JSONObject json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setAdItemRun(json);
            }
        });
    }

    private void setAdItemRun(JSONObject json) {
        try {

            // No reply or no info key: show the default image behind the banner.
            if (json == null || !json.has("info")) {
                layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_ecb_home_default_img));
            } else {
                JSONArray jsonData = json.getJSONArray("info");
                Log.d("ii", "轮播图：" + json.toString());
                // A non-empty list replaces all pages and clears the background so images show; an
                // empty one shows the default image but keeps the previous pages.
                if (jsonData.length() > 0) {
                    imageAdapter.clear();
                    for (int i = 0; i < jsonData.length(); i++) {
                        imageAdapter.add(jsonData.getJSONObject(i));
                    }
                    imageAdapter.notifyDataSetChanged();
                    layoutView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                else {
                    layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_ecb_home_default_img));
                }
            }

            // The indicator appears only for two or more pages; e.g. info with 3 entries gives 3
            // dots starting at the first.
            if (imageAdapter.getCount() > 1) {
                mIndicator.setVisibility(View.VISIBLE);
            }
            else {
                mIndicator.setVisibility(View.GONE);
            }

            mIndicator.setItemCount(imageAdapter.getCount());
            mIndicator.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
    }

    protected void setDateToList(JSONObject response) {
    }


    /**
     * Every 10 s this asks the main thread to advance the banner by one page. The loop ends when
     * onDestroy interrupts the thread.
     */
    Thread threadAutoRun = new Thread(new Runnable() {

        @Override
        public void run() {
            try {
                while (true) {
                    // An interrupt during sleep throws and ends the loop through the catch; one
                    // arriving while posting sets the flag, so the next sleep throws at once.
                    Thread.sleep(10000);
                    handler.post(scrollViewPagerRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    Runnable scrollViewPagerRunnable = new Runnable() {

        @Override
        public void run() {
            // With one page or none there is nothing to advance to.
            if (imageAdapter.getCount() > 1) {
                int currentIndex = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(currentIndex);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the thread before teardown so it posts no more page advances.
        threadAutoRun.interrupt();
        super.onDestroy();
    }


    /**
     * Created in a field initialiser, so it is bound to the looper of the thread building the
     * activity, which runs setAdItemRun and the scroll runnable.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // msg.obj must be a TTShellItem; isLogin runs first with its plug id and the
                // module's entry class.
                TTShellItem t = (TTShellItem) msg.obj;
                int plugid = t.getPlugId();
                // An unregistered plug id makes get return null inside the condition; the
                // exception is swallowed, so nothing opens.
                if(isLogin(HomePage.this,plugid, ModuleController.getModule(getApplicationContext()).get(plugid).getModuleEnter()) && ModuleController.getModule(HomePage.this).containsKey(plugid)) {
                    Intent i = new Intent();
                    i.setClassName(HomePage.this,ModuleController.getModule(HomePage.this).get(plugid).getModuleEnter());
                    i.putExtra("title", t.getTabbarName());
                    i.putExtra("module_type", t.getModuleType());
                    // Only entry classes whose name contains webviewui, ignoring case, receive the
                    // item's interface URL.
                    if (ModuleController.getModule(HomePage.this).get(plugid).getModuleEnter().toLowerCase().contains("WebViewUI".toLowerCase()))
                     {
                        i.putExtra("url", t.getInterfaceUrl());
                     }
                    Engine.startSecondActivity(HomePage.this, i);
                }
            } catch (Exception e) {}
        }
    };

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        // The ad callbacks and the auto-scroll thread read this field when they post, so a
        // replacement handler receives their runnables.
        this.handler = handler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; whether to leave is decided by showExitPanel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 双击退出程序
            showExitPanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private long lastTime = 0;

    private void showExitPanel() {
        long newTime = System.currentTimeMillis();
        // Two presses within 2000 ms finish the activity: a press at t=0 shows the hint and stores
        // t, a second at t=1500 closes, one at t=2500 shows the hint again; Math.abs also accepts
        // a clock that moved backwards.
        if (Math.abs(newTime - lastTime) < 2 * 1000) {
            this.finish();
        } else {
            lastTime = newTime;
            Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
        }
    }
}
