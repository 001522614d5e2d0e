package unnamed;

import android.content.Context;

/**
 * Keeps the application context for the privacy center's helpers.
 */
public final class ContextHelper {
    public static Context context;

    public ContextHelper(Context context) {
        ContextHelper.context = context.getApplicationContext();
    }
}
