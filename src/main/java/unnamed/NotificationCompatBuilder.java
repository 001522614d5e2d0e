/*
 * Collects notification settings in public fields and turns them into a platform Notification.
 * build hands this builder to NotificationBuilderHelper and lets the style apply itself to that
 * helper. It then builds from the helper's platform builder and lets the style add its extras to
 * the result. The notification field is a template edited in place by setters such as
 * setAutoCancel.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.atinternet.tracker.R;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public String channelId;
    public PendingIntent contentIntent;
    public Bundle extras;
    public String groupKey;
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public Bitmap largeIcon;
    public final Context mContext;
    public boolean mGroupAlertBehavior = false;
    public boolean mShowWhen = true;
    public int number;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationPerson> persons = new ArrayList<>();
    @Deprecated
    public final ArrayList<String> people;
    public int priority;
    public NotificationStyle mStyle;
    public int color = 0;
    public int visibility = 0;
    public final boolean showBadge;
    public CharSequence text;
    public CharSequence title;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.mContext = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        // -1 is Notification.STREAM_DEFAULT.
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList<>();
        this.showBadge = true;
    }

    /**
     * Caps text at 5120 characters: a 6000-character string comes back as its first 5120, while
     * shorter strings and null are returned unchanged.
     */
    public static CharSequence cutText(String string2) {
        if (string2 == null) {
            return null;
        }
        if (string2.length() > 5120) {
            return string2.subSequence(0, 5120);
        }
        return string2;
    }

    /**
     * The style runs after the helper exists so it writes into the helper's platform builder.
     * Below API 24 the helper's extras are set on that builder before building; the other two
     * branches build directly.
     */
    public final Notification build() {
        NotificationBuilderHelper helper = new NotificationBuilderHelper(this);
        NotificationCompatBuilder source = helper.source;
        NotificationStyle style = source.mStyle;
        if (style != null) {
            style.apply(helper);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder platformBuilder = helper.platformBuilder;
        Notification result;
        if (sdkInt >= 26) {
            result = platformBuilder.build();
        } else if (sdkInt >= 24) {
            result = platformBuilder.build();
        } else {
            platformBuilder.setExtras(helper.extras);
            result = platformBuilder.build();
        }
        if (style != null) {
            Bundle resultExtras = result.extras;
            if (resultExtras != null) {
                style.addExtras(resultExtras);
            }
        }
        return result;
    }

    /**
     * 0x10 is Notification.FLAG_AUTO_CANCEL; true sets that bit and false clears it with its
     * complement 0xFFFFFFEF, leaving other flags as they were.
     */
    public final void setAutoCancel(boolean bl) {
        Notification notification = this.notification;
        if (bl) {
            notification.flags |= 0x10;
            return;
        }
        notification.flags &= 0xFFFFFFEF;
    }

    /**
     * Scales by the smaller ratio so both sides fit and the aspect ratio holds: with a 64x64
     * limit, 256x128 gives min(0.25, 0.5) = 0.25, so 64x32. Math.max(1, ...) avoids dividing by a
     * zero side, and ceil rounds up.
     */
    public final void setLargeIcon(Bitmap bitmap) {
        // Older platforms do not scale large icons themselves
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.mContext.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                        (double) maxHeight / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                        (int) Math.ceil(bitmap.getHeight() * scale), true);
            }
        }
        this.largeIcon = bitmap;
    }

    /**
     * Links style and builder both ways; the recursive call finds mStyle already equal and stops.
     * Passing null while a style is set throws NullPointerException.
     */
    public final void setStyle(NotificationStyle notificationStyle) {
        if (this.mStyle != notificationStyle) {
            this.mStyle = notificationStyle;
            if (notificationStyle.builder != this) {
                notificationStyle.builder = this;
                this.setStyle(notificationStyle);
            }
        }
    }
}
