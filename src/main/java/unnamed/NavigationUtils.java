package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens steps from anywhere, by their host activity's name.
 */
public final class NavigationUtils {

    /** Starts the step's host activity at the step. */
    public static void navigateTo(Context context, NavigableActivity.StepType step) {
        Intent intent = new Intent().setClassName(context, step.hostClassName);
        intent.putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, step);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Leaves the scan for typing the document's data; with finish, the scan closes behind it. */
    public static void startManualEntry(Activity activity, boolean finish) {
        navigateTo(activity, NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT);
        if (finish) {
            activity.finish();
        }
    }
}
