package fr.mivaro.idn.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

import java.util.Map;

import unnamed.ApplicationComponent;
import unnamed.BaseTokenService;
import unnamed.PreferenceStore;
import unnamed.PushTokenHandler;

/**
 * Receives the pushes that announce an authentication request, and shows a notification that opens
 * the pages after activation on it (extra AUTH: "QR" when started from a QR code, else classic).
 */
public class PushMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "auth_requests";

    /** A new push token is kept, and registered with the out-of-band server once the device is paired. */
    @Override
    public void onNewToken(String token) {
        ApplicationComponent component = ApplicationComponent.from(this);
        PreferenceStore preferences = component.get(PreferenceStore.class);
        preferences.sharedPreferences.edit().putString("PUSH_NOTIFICATIONS_TOKEN", token).apply();
        new PushTokenHandler(component.get(BaseTokenService.class), preferences, token).register();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String auth = data.get("AUTH") != null ? data.get("AUTH") : "classic";
        Intent intent = new Intent(this, PostActivationActivity.class)
                .putExtra("AUTH", auth)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.pairing_push_channel), NotificationManager.IMPORTANCE_HIGH));
        manager.notify(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.menu_icon_ic)
                .setContentTitle(getString(R.string.pairing_push_title))
                .setContentText(getString(R.string.pairing_push_text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
