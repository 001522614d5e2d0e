package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Lifecycle callback that also listens for dialog cancellation.
 */
public abstract class LifecycleDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

    /**
     * Implementations receive the connection status and the integer result code.
     */
    public abstract void handleDialogResult(ConnectionStatus status, int result_code);

}
