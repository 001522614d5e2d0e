/*
 * Helpers for leaving the app and for sending feedback by email. They use an ACTION_SENDTO intent
 * with a mailto: URI, so only email apps match it. canSendEmail checks whether any such app
 * exists. sendFeedbackEmail fills in the recipient, a timestamped subject and a body that ends
 * with device details.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class FeedbackUtils {
   public static void finishAllTasks(Activity activity) {
      // finishAffinity closes this activity and those below it in the task; finishAndRemoveTask
      // then also drops the task from recents.
      activity.finishAffinity();
      activity.finishAndRemoveTask();
   }

   public static void sendFeedbackEmail(Context context, String subjectDetail) {
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(2131886358)});
      // The subject resource gets two arguments: the current time formatted as yyyyMMdd_HH:mm:ss
      // and the caller's detail.
      String subject = context.getString(2131886365, (new SimpleDateFormat("yyyyMMdd_HH:mm:ss")).format(Calendar.getInstance().getTimeInMillis()), subjectDetail);
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      StringBuilder body = new StringBuilder();
      // The blank lines leave room for the user's message above the separator and the device
      // details.
      body.append("\n\n\n\n\n\n\n");
      body.append("---------------------");
      body.append("\n");
      body.append(context.getString(2131886364));
      body.append("\n");
      body.append("\n");
      body.append(context.getString(2131886362));
      body.append("\n");
      // Each detail line formats one value into its own string resource: OS release, manufacturer,
      // model and app version.
      body.append(context.getString(2131886363, Build.VERSION.RELEASE));
      body.append("\n");
      body.append(context.getString(2131886360, Build.MANUFACTURER));
      body.append("\n");
      body.append(context.getString(2131886361, Build.MODEL));
      body.append("\n");
      body.append(context.getString(2131886359, "2.8.2"));
      String text = body.toString();
      intent.putExtra("android.intent.extra.TEXT", text);
      // If no app can handle the intent, nothing is started and the method returns silently.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         context.startActivity(intent);
      }

   }

   public static boolean canSendEmail(Context context) {
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(Uri.parse("mailto:"));
      return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
   }
}
