package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.google.android.exoplayer2.Format;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationViewModel;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import java.util.Date;

/**
 * One Runnable for several unrelated jobs; selector picks the job and fixes the types first,
 * second and third are cast to.
 */
public final class TaskRunnable
        implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int selector;

    public TaskRunnable(final int selector, final Object obj, final Object obj2, final Object obj3) {
        this.selector = selector;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        final int selector = this.selector;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // Any selector other than 0, 1 or 2 takes the error-reporting branch.
        switch (selector) {
            default: {
                final RequestClient.Call.Callback callback = (RequestClient.Call.Callback) first;
                ((ErrorListener) second).onError(callback.outer, (Throwable) third);
                return;
            }
            case 0: {
                final VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) first;
                final Format format = (Format) second;
                final FormatChangeEvaluation evaluation = (FormatChangeEvaluation) third;
                final int apiLevel = Platform.apiLevel;
                final VideoEventListener listener = dispatcher.listener;
                // Listeners hear that a format change is pending before they receive the new
                // format.
                listener.onFormatChangePending();
                listener.onInputFormatChanged(format, evaluation);
                return;
            }
            case 1: {
                final ExecutorHolder holder = (ExecutorHolder) first;
                final Runnable runnable = (Runnable) second;
                final WorkScheduler.Callback callback = (WorkScheduler.Callback) third;
                // The work is handed to the holder's executor instead of running on this thread.
                holder.executor.execute(new DispatchRunnable(4, runnable, callback));
                return;
            }
            case 2: {
                final Bundle bundle = (Bundle) first;
                final PostActivationViewModel postActivationViewModel = (PostActivationViewModel) second;
                final PostActivationActivity postActivationActivity = (PostActivationActivity) third;
                // Acts only when the extras carry an AUTH value; any value other than QR, ignoring
                // case, selects the classic method.
                if (bundle != null && bundle.getString("AUTH") != null) {
                    if (bundle.getString("AUTH").equalsIgnoreCase("QR")) {
                        postActivationViewModel.authRequest.method = AuthMethod.QR_CODE;
                    } else {
                        postActivationViewModel.authRequest.method = AuthMethod.CLASSIC;
                    }
                    postActivationViewModel.authRequest.handled = false;
                    final AuthSession session = postActivationViewModel.authRequest;
                    // The old message is cleared before the new expiry and message are written.
                    session.storage.editor.remove("AUTH_NOTIFICATION_MESSAGE").apply();
                    final AppStorage storage = session.storage;
                    // The notification expires two minutes from now
                    final long expiresAt = new Date().getTime() + 120000L;
                    storage.editor.putLong("KEY_AUTH_NOTIFICATION_EXPIRATION", expiresAt).apply();
                    // A new ten-character message drawn from letters, digits and the characters -
                    // . _ ~.
                    session.storage.editor.putString("AUTH_NOTIFICATION_MESSAGE", RandomStrings.generate(10, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-._~")).apply();
                    session.notifyChanged();
                    // A stored value of -1 means no expiry, so no expiry task is posted.
                    final long storedExpiration = session.storage.prefs.getLong("KEY_AUTH_NOTIFICATION_EXPIRATION", -1L);
                    final Long value;
                    if (storedExpiration == -1L) {
                        value = null;
                    } else {
                        value = storedExpiration;
                    }
                    if (value != null) {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(5, session, value));
                    }
                    session.state.post(new ActionResult(ActionResult.Status.PENDING));
                    ((Vibrator) postActivationActivity.getSystemService("vibrator")).vibrate(500L);
                    final boolean notSplash = !((Object) postActivationActivity instanceof SplashActivity);
                    final Intent intent = new Intent(postActivationActivity, AuthActivity.class);
                    // Flags are set only when the launching activity is the splash screen.
                    if (!notSplash) {
                        intent.setFlags(335577088);
                    }
                    // Request code 500 identifies this launch when the result comes back.
                    postActivationActivity.startActivityForResult(intent, 500);
                }
                return;
            }
        }
    }
}
