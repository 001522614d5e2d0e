/*
 * Factory that the API framework calls to create a ServiceClient. It casts the generic options to
 * ServiceClientOptions and passes every other argument straight through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder2 extends com.google.android.gms.common.api.a.a_2<ServiceClient, ServiceClientOptions> {
   @Override
   public final com.google.android.gms.common.api.a.e a(Context context, Looper looper, ClientSettings settings, com.google.android.gms.common.api.a.c options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
      // Options of any other type throw ClassCastException here.
      ServiceClientOptions clientOptions = (ServiceClientOptions)options;
      return new ServiceClient(context, looper, settings, clientOptions, callbacks, failedListener);
   }
}
