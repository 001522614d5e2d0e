/*
 * Decides, when a NoticeCampaign value arrives, whether the fragment shows an
 * AuthNotificationDialog or simply proceeds. A null campaign, or one that is neither mandatory nor
 * optional for the forceRefresh flag, lets the fragment proceed. A mandatory one shows the dialog
 * with its flag set to true. An optional one shows it with the flag false, but only when no
 * unexpired timestamp is stored in the injected SharedPreferences.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class AuthNotificationCallback implements ValueObserver {
    public final AuthNotificationFragment fragment;
    /**
     * Passed to both isMandatory and isOptional, so the same campaign can be classed differently
     * on a forced refresh.
     */
    public final boolean forceRefresh;

    public AuthNotificationCallback(AuthNotificationFragment authNotificationFragment, boolean forceRefresh) {
        this.fragment = authNotificationFragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(Object obj) {
        NoticeCampaign noticeCampaign = (NoticeCampaign) obj;

        AuthNotificationFragment.Listener dialogListener = this.fragment.new Listener();

        if (noticeCampaign != null) {
            AuthNotificationFragment.Listener listener = dialogListener;
            AuthNotificationFragment authNotificationFragment = this.fragment;

            boolean discoveryRefresh = forceRefresh;

            if (noticeCampaign.isMandatory(discoveryRefresh)) { // Mandatory notification
                Activity mainActivity = authNotificationFragment.requireActivity();

                AuthNotificationDialog authNotificationDialog = new AuthNotificationDialog(mainActivity, listener, true);

                authNotificationDialog.show();
            } else if (noticeCampaign.isOptional(discoveryRefresh)) { // Optional notification
                SharedPreferences sharedPreferences = authNotificationFragment.injector.dependencies.storage.preferences;

                // -1 is the sentinel for no stored expiration. It is mapped to null below, so a
                // missing key counts as expired and the dialog is shown.
                long storedExpiration = sharedPreferences.getLong("KEY_AUTH_NOTIFICATION_EXPIRATION", -1L);

                Long expiration;
                if (storedExpiration == -1L) {
                    expiration = null;
                } else {
                    expiration = storedExpiration;
                }

                // Compares current wall-clock milliseconds against the stored value. For example,
                // with an expiration 5000 ms after now, notExpired is true and the dialog is
                // skipped.
                boolean notExpired = expiration != null
                        && Calendar.getInstance().getTimeInMillis() < expiration.longValue();

                if (notExpired) { // Not expired
                    authNotificationFragment.proceed();
                } else { // Expired
                    Activity mainActivity = authNotificationFragment.requireActivity();

                    boolean mandatoryValue = false;
                    AuthNotificationDialog notificationDialog = new AuthNotificationDialog(mainActivity, listener, mandatoryValue);

                    notificationDialog.show();
                }
            } else { // No notification
                authNotificationFragment.proceed();
            }
        } else { // No notice
            this.fragment.proceed();
        }
    }
}
