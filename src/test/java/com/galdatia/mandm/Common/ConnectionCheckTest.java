/*
 * Tests ConnectionCheck against Robolectric's shadow connectivity manager: connection status
 * follows the active network, and repeated monitoring leaves a single network callback. JUnit
 * builds a fresh instance per test, so each test gets its own activity, shadow and checker.
 */
package com.galdatia.mandm.Common;

import static org.junit.Assert.*;
import static android.net.NetworkInfo.DetailedState.*;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCheckTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final ShadowConnectivityManager manager =
            Shadows.shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
    private final ConnectionCheck check = new ConnectionCheck(activity);

    @Test
    public void isConnectedOnlyWhenActiveNetworkIsConnected() {
        // The arguments are state, type, subtype, available and connected, so this is a connected
        // Wi-Fi network and counts as online.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertTrue(check.isConnected(activity));

        // No active network, and a network that is still connecting, both count as offline.
        manager.setActiveNetworkInfo(null);
        assertFalse(check.isConnected(activity));
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, false));
        assertFalse(check.isConnected(activity));
    }

    @Test
    public void monitorConnectionKeepsOneNetworkCallback() {
        check.monitorConnection(activity, new WebView(activity));
        // A second, separate ConnectionCheck still leaves one callback, so the test expects
        // registration to be shared across instances rather than kept per object.
        new ConnectionCheck(activity).monitorConnection(activity, new WebView(activity));
        assertEquals(1, manager.getNetworkCallbacks().size());
    }
}
