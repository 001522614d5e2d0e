/*
 * Creates the client for an API that takes no options. The context, looper, settings and both
 * connection callbacks go straight to ApiClientImpl; the options object is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder<ApiClientImpl, Api.ApiOptions.NoOptions> {
   @Override
   public final ApiClientImpl buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
      return new ApiClientImpl(context, looper, settings, callbacks, failedListener);
   }
}
