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
}
