/*
 * Launches the launcher activity in Robolectric against the chosen module server and pumps the
 * main looper until the loading view is no longer visible or 20 seconds pass. It then reads the
 * home screen's views and adapters to print the title bar, the visible tile count, the banner
 * pages with their image URLs, the indicator and any activity started on top.
 */
package com.evdazo.f3.android.module.shellr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.ec690039.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start with Robolectric as its host: launches the manifest's launcher activity against
 * the module server given as -Dserver, runs the main looper until the ad answer arrived and
 * prints what the home screen shows. The plain test run skips it; the README's start command
 * runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Without a -Dserver property the configured server stays; it must be set before the
        // activity is built so that its requests use it.
        ClientConfig.ModuleServer = System.getProperty("server", ClientConfig.ModuleServer);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the launcher class only as a string, so the cast is unchecked,
        // which is why the warning is suppressed.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before they are looked up.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        View loading = home.findViewById(R.id.tb_loading);
        long deadline = System.currentTimeMillis() + 20000;
        // do-while idles the looper at least once even if loading is already hidden; the sleep
        // gives background work time to post results, so the loop runs at most about 200 rounds.
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline);

        ListView list = (ListView) home.findViewById(R.id.lv_home);
        // The list has header views, so its adapter is a HeaderViewListAdapter around the home
        // adapter.
        HomePageListAdapter rows = (HomePageListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int tiles = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            HomeItemView row = (HomeItemView) rows.getView(i, null, list).findViewById(R.id.item);
            View[] slots = { row.getImage_headone(), row.getImage_head_two(), row.getImage_middle_one(),
                    row.getImage_middler_two(), row.getImage_middler_three(), row.getImage_afterMiddler_one(),
                    row.getImage_afterMiddler_two(), row.getImage_bottom_one(), row.getImage_bottom_two(),
                    row.getImage_bottom_three() };
            for (View slot : slots) {
                // A slot counts only when both it and its parent are VISIBLE; three visible slots
                // inside a hidden parent add 0.
                if (slot.getVisibility() == View.VISIBLE && ((View) slot.getParent()).getVisibility() == View.VISIBLE) {
                    tiles++;
                }
            }
        }
        MyPageAdapter banner = ((HomePage) home).imageAdapter;
        System.out.println("Home screen (" + launcher.getSimpleName() + "), module server " + ClientConfig.ModuleServer);
        System.out.println("  title bar: left button " + (home.findViewById(R.id.tb_btn_left).getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + ", right button: " + ((Button) home.findViewById(R.id.tb_btn_right)).getText());
        System.out.println("  list rows: " + rows.getCount() + ", shell tiles: " + tiles);
        // A BitmapDrawable background is taken to mean the default image is shown instead of ads.
        boolean defaultImage = home.findViewById(R.id.layout).getBackground() instanceof BitmapDrawable;
        System.out.println("  banner: " + (defaultImage ? "default image" : "ads") + ", pages: " + banner.getCount());
        for (JSONObject page : banner.getmCoverList()) {
            System.out.println("    " + page.optString("ad_imgurl"));
        }
        System.out.println("  indicator: " + (home.findViewById(R.id.indicator).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        // Returns null when nothing was started over the home screen.
        Intent opened = shadowOf(home).getNextStartedActivity();
        System.out.println("  opened over it: " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
    }
}
