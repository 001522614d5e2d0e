/*
 * Builds an API client by handing every argument of the overridden factory method to a new
 * AuthProxyClient; the options are cast to AuthProxyOptions, so any other options type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.e a(Context context, Looper looper, ClientSettings clientSettings, com.google.android.gms.common.api.a.c authProxyOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new AuthProxyClient(context, looper, clientSettings, (AuthProxyOptions) authProxyOptions, connectionCallbacks, connectionFailedListener);
    }
}
