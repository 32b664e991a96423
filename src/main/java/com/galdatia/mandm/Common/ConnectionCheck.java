/*
 * Tracks whether the device has network access in a boolean that two paths update. isConnected
 * polls the active network and sets the flag to match the result. The callback registered by
 * monitorConnection clears the flag when a watched cellular or Wi-Fi network is lost. Because the
 * callback is static, each new registration from any instance first unregisters the previous one,
 * leaving at most one active. The constructor starts the flag at true until one of these paths
 * says otherwise.
 */
package com.galdatia.mandm.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.webkit.WebView;

public class ConnectionCheck {
    private Context mainActivity;
    private boolean haveConnection;
    // The one callback monitorConnection keeps, across instances
    private static ConnectivityManager.NetworkCallback networkCallback;

    // CONSTRUCTOR
    public ConnectionCheck(Context mainActivity) {
        this.haveConnection = true;
        this.mainActivity = mainActivity;
    }// END CONSTRUCTOR


    //==============================================================================================

    //________ SET ALWAYS MONITOR CONNECTION STATE __________
    public void monitorConnection(final Context mainActivity, final WebView webView) {
        //WATCH CELLULAR AND WIFI NETWORKS
        ConnectivityManager connectivityManager = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder request = new NetworkRequest.Builder();
        request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        // Removing the old callback keeps repeated calls from stacking registrations. The new
        // callback writes to the flag of the instance that made this call.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (!haveConnection) {
                    // Nothing is done when the connection comes back
                }
            }
            @Override
            public void onLost(Network network) {
                haveConnection = false;
            }
        };
        // The system keeps this request active until the callback is unregistered. In the meantime
        // it reports matching networks through onAvailable and onLost.
        connectivityManager.requestNetwork(request.build(), networkCallback);
    }
    //==============================================================================================
    //________ GET CONNECTION STATE __________
    public boolean isConnected(Context mainActivity) {
        boolean connected = false;
        ConnectivityManager conMgr = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The flag is reset first, so a null manager, no active network or a non-connected state
        // all leave it false, the same as the return value.
        haveConnection = false;
        if (conMgr != null) {
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            // Only the fully CONNECTED state counts; a network that is still connecting, for
            // example, yields false.
            if (info != null && info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                haveConnection = true;
                connected = true;
            }
        }
        return connected;
    }

}
