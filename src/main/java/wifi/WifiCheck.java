/*
 * Reports whether the given network capabilities include a Wi-Fi transport, treating null as
 * false.
 */
package wifi;

import android.net.NetworkCapabilities;

public final class WifiCheck {
    public static boolean hasWifi(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
