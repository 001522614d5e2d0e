/*
 * Contract for reacting to started activities, with a readable LiveEvent state and a way to reset
 * it.
 */
package unnamed;

import android.app.Activity;

public interface ActivityStartListener {
    LiveEvent getState();

    void reset();

    void onActivityStarted(Activity activity);
}
