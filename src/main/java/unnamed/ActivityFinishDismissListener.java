/*
 * Closes the whole task once a dialog is dismissed: finishAffinity ends this activity and those
 * beneath it sharing its affinity, then finishAndRemoveTask also removes the task from recents.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityFinishDismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;

    public ActivityFinishDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activity = this.activity;
        activity.finishAffinity();
        activity.finishAndRemoveTask();
    }
}
