package util.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * The device checks of line A: where the app was installed from, and the Play Store page to
 * update it.
 */
public final class FingerprintSupport {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private FingerprintSupport() {
    }

    /** True only when Google Play installed the app. */
    public static boolean isInstalledFromPlayStore(Context context) {
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            return false;
        }
        return PLAY_STORE_PACKAGE.equals(installer);
    }

    /** The app's page in the Play Store, or on the web when the store is absent. */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).setPackage(PLAY_STORE_PACKAGE));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The session has expired: the user logs in again, from the start. */
    public static void restartAuthentication(Activity activity) {
        fr.mivaro.idn.ui.Navigator.openLogin(activity, true);
    }
}
