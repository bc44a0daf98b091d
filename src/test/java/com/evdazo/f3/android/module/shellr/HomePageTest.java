/*
 * Robolectric tests of HomePage covering several areas. These include the title bar and the tile
 * grid built from the shipped shell config, and the access checks on tile taps. They also cover
 * the ad banner fetched from an AdServer that ClientConfig.ModuleServer points at, the help and
 * cover screens, and exit on a double back press. launch() builds the activity and waits until the
 * title bar's loading view is gone, which marks the banner request as finished. tearDown stops the
 * server and resets the static sign-in fields that some tests change.
 */
package com.evdazo.f3.android.module.shellr;

import static com.evdazo.f3.android.AdServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.evdazo.f3.android.AdServer;
import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.ShellController;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.corea.ui.SettingHelpUI;
import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690039.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * %1$s is filled with the server url in both places. The first ad has a link, while the second
     * has an empty ad_linkurl, which is expected to open nothing when tapped.
     */
    private static final String TWO_ADS = "{\"info\":[{\"ad_imgurl\":\"%1$s/ad.png\",\"ad_linkurl\":\"http://ad.test.example/1\"},"
            + "{\"ad_imgurl\":\"%1$s/ad.png\",\"ad_linkurl\":\"\"}]}";

    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // Set before any launch so the banner request goes to this server. It is a plain static
        // field and keeps this value after the test.
        ClientConfig.ModuleServer = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
        // loginType and userId are static, so they are restored here for the tests that follow.
        Constants.loginType = 0;
        Constants.userId = "";
    }

    private HomePage launch() {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        // Loading is hidden once the banner request ends, so every test starts with the banner
        // either filled or known to be empty.
        assertTrue(waitFor(() -> page.findViewById(R.id.tb_loading).getVisibility() == View.GONE));
        return page;
    }

    private static void store(String key, String value) {
        // Writes into the same file PreferencesManager reads, and must run before launch for
        // HomePage to see the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesManager.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    private static HomeItemView row(HomePage page, int row) {
        // Child 0 of the list is the banner header, so grid row n is child n + 1.
        return (HomeItemView) ((ListView) page.findViewById(R.id.lv_home)).getChildAt(row + 1);
    }

    private static Intent tap(HomePage page, View view) {
        // Clears earlier starts so that a null result means this tap started nothing.
        shadowOf(page).clearNextStartedActivities();
        view.performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    private static List<TTShellItem> items(int count) {
        List<TTShellItem> items = new ArrayList<TTShellItem>();
        for (int i = 0; i < count; i++) {
            // Plug ids count up from 200 and module types from 30; item 0 is plug 200, type 30,
            // with an empty interface url.
            items.add(new TTShellItem(200 + i, "item" + i, 30 + i, ""));
        }
        return items;
    }

    @Test
    public void startShowsTitleBarBannerHeaderAndPersonalCentre() {
        HomePage page = launch();
        // The home screen hides the back button it inherits from UI.
        assertEquals(View.GONE, page.tbGetButtonLeft().getVisibility());
        ListView list = (ListView) page.findViewById(R.id.lv_home);
        // Three parents up from the banner's ViewPager is the list itself, so the banner lives
        // inside the list's content and scrolls with it.
        assertSame(list, page.findViewById(R.id.viewPager).getParent().getParent().getParent());

        Intent centre = tap(page, page.findViewById(R.id.tb_btn_right));
        assertEquals(WebViewUI.class.getName(), centre.getComponent().getClassName());
        // The right title-bar button opens the personal centre url in WebViewUI.
        assertEquals(Constants.Usercentre.base, centre.getStringExtra("url"));
    }

    @Test
    public void gridShowsShippedItemsByPositionAndDimsDisabledModules() {
        // Disables 12. The expectations show the second tile dimmed to alpha 100 while the first
        // stays at 255.
        store(PreferencesManager.USER_DISABLED_AUTHS, "12");
        HomePage page = launch();
        HomeItemView row = row(page, 0);
        // The wrapped adapter, without the header, holds one row for the shipped items.
        assertEquals(1, ((HeaderViewListAdapter) ((ListView) page.findViewById(R.id.lv_home)).getAdapter()).getWrappedAdapter().getCount());
        // The shipped items reach the third middle slot, and the later parts of the row are
        // hidden.
        assertEquals(View.VISIBLE, row.getImage_middler_three().getVisibility());
        assertEquals(View.GONE, row.getAfterMiddler().getVisibility());
        assertEquals(View.GONE, row.getBtm().getVisibility());
        // The icon follows the tile's slot in its row: the second slot shows icon2, and in the
        // eleven-item case below the first slot of row two again shows icon1.
        assertEquals(R.drawable.module_shellr_icon2_n, shadowOf(row.getImage_head_two().getDrawable().getCurrent()).getCreatedFromResId());
        assertEquals(255, row.getImage_headone().getImageAlpha());
        assertEquals(100, row.getImage_head_two().getImageAlpha());
    }

    @Test
    public void gridRowsHoldTenItemsAndKeepEmptyTrailingSlots() {
        HomePage page = launch();
        // A separate adapter with width 320 and made-up items, independent of the shipped config.
        HomePageListAdapter adapter = new HomePageListAdapter(page, 320);
        adapter.setShellList(items(10));
        // Ten items make one row and eleven make two, so a row holds ten and rows = ceil(n / 10).
        assertEquals(1, adapter.getCount());
        adapter.setShellList(items(11));
        assertEquals(2, adapter.getCount());

        // Row two holds only item 10, so its second head slot is INVISIBLE and its middle part is
        // GONE.
        HomeItemView second = (HomeItemView) adapter.getView(1, null, null).findViewById(R.id.item);
        assertEquals(View.INVISIBLE, second.getImage_head_two().getVisibility());
        assertEquals(View.GONE, second.getMiddle().getVisibility());
        assertEquals(R.drawable.module_shellr_icon1_n, shadowOf(second.getImage_headone().getDrawable().getCurrent()).getCreatedFromResId());

        // Three items fill headone, head_two and middle_one. The empty middle slots are INVISIBLE,
        // so they keep their space.
        adapter.setShellList(items(3));
        HomeItemView three = (HomeItemView) adapter.getView(0, null, null).findViewById(R.id.item);
        assertEquals(View.VISIBLE, three.getImage_middle_one().getVisibility());
        assertEquals(View.INVISIBLE, three.getImage_middler_two().getVisibility());
        assertEquals(View.INVISIBLE, three.getImage_middler_three().getVisibility());
    }

    @Test
    public void tappingTileOpensModuleEntryWithUrlForWebViews() {
        HomePage page = launch();
        // The first shipped tile opens WebViewUI with its title, module type 11 and the interface
        // url from the shipped config.
        Intent news = tap(page, row(page, 0).getImage_headone());
        assertEquals(WebViewUI.class.getName(), news.getComponent().getClassName());
        assertEquals("新闻资讯", news.getStringExtra("title"));
        assertEquals(11, news.getIntExtra("module_type", 0));
        assertEquals("http://wxwap.vendor.example/news/list.html?ecid=690039", news.getStringExtra("url"));

        // The third middle tile's entry is SettingHelpUI, and an entry that is not a web view gets
        // no url extra.
        Intent help = tap(page, row(page, 0).getImage_middler_three());
        assertEquals(SettingHelpUI.class.getName(), help.getComponent().getClassName());
        assertFalse(help.hasExtra("url"));
    }

    @Test
    public void disabledModuleShowsToastAndOpensNothing() {
        // Disabling 101 blocks the first tile: nothing starts and a toast appears, while the
        // second tile still opens.
        store(PreferencesManager.USER_DISABLED_AUTHS, "101");
        HomePage page = launch();
        assertNull(tap(page, row(page, 0).getImage_headone()));
        assertEquals("对不起，您没有权限访问该模块", ShadowToast.getTextOfLatestToast());
        assertEquals(WebViewUI.class.getName(), tap(page, row(page, 0).getImage_head_two()).getComponent().getClassName());
    }

    @Test
    public void forcedSignInOpensModulesOnlyForSignedInUser() {
        // With forced sign-in and no userId, the tap is refused. Setting userId on the same open
        // screen lets the next tap through, so the check reads the static fields at tap time.
        Constants.loginType = Constants.ForceLoginType;
        HomePage page = launch();
        assertNull(tap(page, row(page, 0).getImage_headone()));
        Constants.userId = "u1";
        assertEquals(WebViewUI.class.getName(), tap(page, row(page, 0).getImage_headone()).getComponent().getClassName());
    }

    @Test
    public void bannerPostsModuleAndPagesFadingInAds() {
        server.answer = String.format(TWO_ADS, server.url());
        HomePage page = launch();
        // The form must carry both ecid and moduleid. Either order is accepted because
        // ContentValues does not fix its key order.
        assertTrue(server.lastForm.matches("(ecid=690039&moduleid=40|moduleid=40&ecid=690039)"));
        assertEquals(2, page.imageAdapter.getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.indicator).getVisibility());
        // With ads present, the layout does not take the default bitmap background.
        assertFalse(page.findViewById(R.id.layout).getBackground() instanceof BitmapDrawable);
        ImageView image = (ImageView) ((ViewPager) page.findViewById(R.id.viewPager)).getChildAt(0);
        // Waits until the first page's image has been fetched from the server and faded in.
        assertTrue(waitFor(() -> shadowOf(image).getAnimations().stream().anyMatch(a -> a instanceof AlphaAnimation)));
    }

    @Test
    public void bannerWithoutAdsShowsDefaultImageAndOneAdNoIndicator() {
        HomePage page = launch();
        assertEquals(0, page.imageAdapter.getCount());
        // With no ads, the adapter is empty, the layout shows a bitmap background and the dot
        // indicator is hidden.
        assertTrue(page.findViewById(R.id.layout).getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, page.findViewById(R.id.indicator).getVisibility());

        server.answer = "{\"info\":[{\"ad_imgurl\":\"" + server.url() + "/ad.png\"}]}";
        // A second launch in the same test picks up the new answer. The indicator stays hidden for
        // one ad, just as for none, and is visible in the two-ad tests.
        page = launch();
        assertEquals(1, page.imageAdapter.getCount());
        assertEquals(View.GONE, page.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void cachedAdsShowAtNextStartWithoutTheNetwork() {
        server.answer = String.format(TWO_ADS, server.url());
        // The first launch caches the response. After the server stops, the second launch still
        // shows both ads, so the cached body fills the banner when the request fails.
        launch();
        server.stop();
        HomePage page = launch();
        assertEquals(2, page.imageAdapter.getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void tappingBannerOpensAdLinkInWebView() {
        server.answer = String.format(TWO_ADS, server.url());
        HomePage page = launch();
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
        Intent ad = tap(page, pager.getChildAt(0));
        assertEquals(WebViewUI.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://ad.test.example/1", ad.getStringExtra("url"));
        // Builds WebViewUI from the intent the tap started and checks that the web view loads its
        // url extra.
        WebViewUI web = Robolectric.buildActivity(WebViewUI.class, ad).setup().get();
        assertEquals("http://ad.test.example/1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // The second ad has an empty link, so tapping it starts nothing.
        assertNull(tap(page, pager.getChildAt(1)));
    }

    @Test
    public void bannerMovesOnePageEveryTenSecondsUntilTheScreenCloses() throws Exception {
        server.answer = String.format(TWO_ADS, server.url());
        // Taken before the activity is built, so the elapsed time covers the whole wait.
        long started = System.currentTimeMillis();
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class).setup();
        HomePage page = home.get();
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1));
        // The first automatic page change comes after at least nine seconds, which leaves slack
        // against the ten-second period.
        assertTrue(System.currentTimeMillis() - started >= 9000);

        // Once the screen is destroyed, the auto-scroll thread must end within a second.
        home.pause().stop().destroy();
        page.threadAutoRun.join(1000);
        assertFalse(page.threadAutoRun.isAlive());
    }

    @Test
    public void helpOpensOncePerVersionCodeAndClosesOnTap() {
        HomePage page = launch();
        // On the first start, help opens for a result with request code 2. The version code seen
        // here, 1, is then stored.
        IntentForResult help = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, help.requestCode);
        assertEquals(SettingHelpUI.class.getName(), help.intent.getComponent().getClassName());
        assertEquals(1, new PreferencesManager(page).getPreference(ShellController.SHELL_SHOWHELP_VERSIONCODE, 0));
        // Another launch in the same test starts no help, because the stored version code now
        // matches.
        assertNull(shadowOf(launch()).getNextStartedActivityForResult());

        // On its own, SettingHelpUI finishes when its image is tapped.
        SettingHelpUI screen = Robolectric.buildActivity(SettingHelpUI.class).setup().get();
        screen.findViewById(R.id.help_image).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Replaces the static getCoverIDByShellConfig so that the config names cover 105. The test's
     * Config instruments the manager package so that this static app method can be shadowed.
     */
    @Implements(ShellController.class)
    public static class CoverShellConfig {
        @Implementation
        protected static String getCoverIDByShellConfig(Context context) {
            return "105";
        }
    }

    @Test
    @Config(shadows = CoverShellConfig.class, instrumentedPackages = "com.evdazo.f3.android.corea.manager")
    public void coverModuleOpensInsteadOfHelp() {
        // With a cover set, the cover module opens with request code 1 and no help follows. The
        // class asserted here is SettingHelpUI, the shipped registry's entry for 105.
        HomePage page = launch();
        IntentForResult cover = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1, cover.requestCode);
        assertEquals(SettingHelpUI.class.getName(), cover.intent.getComponent().getClassName());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomePage page = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // After more than two seconds, the next press counts as a first press again and the screen
        // stays. A third press right after it finishes the screen.
        Thread.sleep(2100);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }
}
