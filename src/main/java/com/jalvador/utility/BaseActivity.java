/*
 * Gives activities a connectivity check that returns true only when the active network is Wi-Fi or
 * cellular. Below API 23 it checks the type of the active NetworkInfo. From API 23 on it reads the
 * active Network's capabilities and leaves the transport tests to WifiCheck and CellularCheck.
 */
package com.jalvador.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cellular.CellularCheck;

import wifi.WifiCheck;

public class BaseActivity extends AppCompatActivity {

    public boolean isNetworkAvailable(@Nullable Context context) {
        boolean connected = false;
        if (context != null) {
            // The context argument is only null-checked; the service itself is fetched from this
            // activity.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // getActiveNetwork exists only from API 23 (M), which is why the check splits on
                // the SDK level.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if ((activeNetworkInfo != null) && activeNetworkInfo.isConnected()) {
                        connected = (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (activeNetworkInfo
                                .getType() == ConnectivityManager.TYPE_MOBILE);
                    }
                } else {
                    Network network = connectivityManager.getActiveNetwork();
                    // With no active network, connected stays false.
                    if (network != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        connected = WifiCheck.hasWifi(capabilities) || CellularCheck.hasCellular(capabilities);
                    }
                }
            }
        }
        return connected;
    }
}
