/*
 * Answers whether the device has an active, connected network by asking the host context's
 * ConnectivityManager; checkInitialized runs before every query.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityState extends ServiceComponent {
    @Override
    public final void onInitialize() {
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceHost) host).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
            }
        }
        // A missing manager, no active network or an unconnected one all give false.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public ConnectivityState(ComponentOwner owner) {
        super(owner);
    }
}
