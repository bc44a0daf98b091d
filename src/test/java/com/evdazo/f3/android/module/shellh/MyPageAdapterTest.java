/*
 * Checks one cover page of MyPageAdapter against a local AdServer: the page's image is fetched
 * from the server and faded in, and tapping the page opens its link in WebViewUI. The server is
 * stopped in finally, so its port is released even when an assert fails.
 */
package com.evdazo.f3.android.module.shellh;

import static com.evdazo.f3.android.AdServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.evdazo.f3.android.AdServer;
import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.ec690039.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPageAdapterTest {

    @Test
    public void coverPageFadesItsImageInAndOpensItsLink() throws Exception {
        AdServer server = new AdServer();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<JSONObject> covers = new ArrayList<JSONObject>();
            // A cover is a JSON object whose ad_imgurl points at the server's PNG and whose
            // ad_linkurl is the target of a tap.
            covers.add(new JSONObject().put("ad_imgurl", server.url() + "/ad.png").put("ad_linkurl", "http://cover.test.example/1"));
            MyPageAdapter adapter = new MyPageAdapter(activity, covers);
            FrameLayout container = new FrameLayout(activity);

            // The container is never attached to a window; only the returned page view is used.
            View page = (View) adapter.instantiateItem(container, 0);
            View image = page.findViewById(R.id.bg_imageView);
            // The image arrives on a background thread, so waitFor keeps idling the main looper
            // until an AlphaAnimation has started on the image view.
            assertTrue(waitFor(() -> shadowOf(image).getAnimations().stream().anyMatch(a -> a instanceof AlphaAnimation)));

            // The click goes to the page view itself, and the intent it started is read back from
            // the activity's shadow.
            page.performClick();
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewUI.class.getName(), link.getComponent().getClassName());
            assertEquals("http://cover.test.example/1", link.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }
}
