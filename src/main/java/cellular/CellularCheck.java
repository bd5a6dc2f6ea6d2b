/*
 * Reports a network as cellular only when capabilities are non-null and list the cellular
 * transport.
 */
package cellular;

import android.net.NetworkCapabilities;

public final class CellularCheck {
    public static boolean hasCellular(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
