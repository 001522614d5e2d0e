package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Reacts when the steps of a host activity change: the keyboard of the step that was left is put
 * away, so it does not stay over the step now shown.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Activity activity;

    public BackStackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        KeyboardUtils.hideKeyboard(activity);
    }
}
