/*
 * Handles message 1 by asking the availability checker for a status against
 * PlayServicesInfo.versionCode. For four of the status values it posts an error notification,
 * which opens the resolution intent when one exists. Every other message is only logged as a
 * warning.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

@SuppressLint({"HandlerLeak"})
public final class ErrorResolutionHandler extends LooperHandler {
   public final ServiceFeatures apiAvailability;
   public final Context context;

   public ErrorResolutionHandler(ServiceFeatures apiAvailability, Context context) {
      // Binds to the constructing thread's looper, or to the main looper when that thread has
      // none, so the handler can be built on any thread.
      super(Looper.myLooper() == null?Looper.getMainLooper():Looper.myLooper());
      this.apiAvailability = apiAvailability;
      // Keeps the application context rather than the caller's, so the handler does not hold on to
      // a shorter-lived context.
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if(what != 1) {
         StringBuilder builder = new StringBuilder(50);
         builder.append("Don\'t know how to handle this message: ");
         builder.append(what);
         Log.w("GoogleApiAvailability", builder.toString());
      } else {
         int versionCode = PlayServicesInfo.versionCode;
         Context context = this.context;
         int status = this.apiAvailability.isAvailable(context, versionCode);
         // only user-resolvable statuses get a notification
         if(status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = this.apiAvailability.getErrorResolutionIntent(status, context, "n");
            // When there is no resolution intent, the notification gets a null PendingIntent.
            this.apiAvailability.showErrorNotification(context, status, intent == null?null:PendingIntent.getActivity(context, 0, intent, 201326592));
         }
      }

   }
}
