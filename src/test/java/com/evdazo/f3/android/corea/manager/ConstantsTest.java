/*
 * Robolectric tests of Constants, which copies stored settings into static fields and builds
 * server addresses. The static fields keep their values from test to test, so setUp resets the
 * servers to empty and sets the port and SMS numbers to known markers. Each test can then tell a
 * value copied from preferences from one left untouched. Settings are seeded by writing the app's
 * preference file directly under PreferencesManager's key names.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.android.util.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    private Context context;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences(PreferencesManager.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // These markers are what the second test expects to survive when no UDP server is stored.
        Constants.MAIN_INTERFACE_SERVER = "";
        Constants.MODULE_INTERFACE_SERVER = "";
        Constants.TT_UDP_SERVER = "";
        Constants.TT_UDP_PORT = 8080;
        Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC = "cmcc";
        Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "unicom";
        Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "telecom";
    }

    @Test
    public void initValueCopiesStoredLoginAndServerSettings() {
        preferences.edit().putString(PreferencesManager.USER_ID, "u1").putString(PreferencesManager.USER_PASSWORD, "p1")
                .putString(PreferencesManager.UDP_MAIN_SERVER, "udp.test.example").putInt(PreferencesManager.UDP_MAIN_SERVER_PORT, 9000)
                .putString(PreferencesManager.REG_TOICP_CMCC, "1065").putString(PreferencesManager.REG_TOICP_UNICOM, "1069")
                .putString(PreferencesManager.REG_TOICP_TELECOM, "1066").putString(PreferencesManager.HTTP_MAIN_SERVER, "module.test.example")
                .commit();
        // All values are committed in one edit before InitValue reads them.
        Constants.InitValue(context);
        assertEquals("u1", Constants.userId);
        assertEquals("p1", Constants.password);
        assertEquals("udp.test.example", Constants.TT_UDP_SERVER);
        assertEquals(9000, Constants.TT_UDP_PORT);
        assertEquals("1065", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
        assertEquals("1069", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
        assertEquals("1066", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
        assertEquals("http://module.test.example", Constants.MODULE_INTERFACE_SERVER);
    }

    @Test
    public void initValueKeepsSmsNumbersAndPortWithoutUdpServer() {
        // Stores an SMS number and a zero port but no UDP server. The expectations are that
        // InitValue then leaves the port and all three SMS numbers at their markers, so the stored
        // number is not copied.
        preferences.edit().putString(PreferencesManager.REG_TOICP_CMCC, "1065").putInt(PreferencesManager.UDP_MAIN_SERVER_PORT, 0).commit();
        Constants.InitValue(context);
        assertEquals("", Constants.TT_UDP_SERVER);
        assertEquals(8080, Constants.TT_UDP_PORT);
        assertEquals("cmcc", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
        assertEquals("unicom", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
        assertEquals("telecom", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
    }

    @Test
    public void storedServersGetHttpWhenMissingAndAreCached() {
        preferences.edit().putString(PreferencesManager.CENTRAL_SERVER, "central.test.example")
                .putString(PreferencesManager.HTTP_MAIN_SERVER, "https://module.test.example").commit();
        assertEquals("http://central.test.example", Constants.getCentralInterfaceServer(context));
        assertEquals("https://module.test.example", Constants.getModuleInterfaceServer(context));

        // After the stored central server changes, the getter still returns the first answer, so
        // the value read on the first call is kept.
        preferences.edit().putString(PreferencesManager.CENTRAL_SERVER, "other.test.example").commit();
        assertEquals("http://central.test.example", Constants.getCentralInterfaceServer(context));
    }

    @Test
    public void serversFallBackToClientConfig() {
        // With nothing stored, both getters return ClientConfig's defaults exactly.
        assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
        assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
    }

    @Test
    public void csaUrlAndModuleUpdateMarks() {
        // Expects domainUrl, then the path, then the ModuleType query; module type 7 gives
        // Csa/sendmessage?ModuleType=7 after the domain.
        assertEquals(Constants.domainUrl + "Csa/sendmessage?ModuleType=7", Constants.GetCsaUrl(Constants.CSA_SEND_MESSAGE, 7));

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Marking module 5 on this activity makes hasUpdate true for the string "5" as well as for
        // 5, while 6 stays false. A fresh WebViewUI does not see the mark that was set through the
        // plain Activity.
        Constants.setUpdateStats(activity, 5);
        assertTrue(Constants.hasUpdate(activity, "5"));
        assertFalse(Constants.hasUpdate(activity, 6));
        assertFalse(Constants.hasUpdate(Robolectric.buildActivity(WebViewUI.class).get(), 5));
    }
}
