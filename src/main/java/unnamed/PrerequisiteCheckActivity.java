/*
 * Checks, in order, that a view model prepares without error, that its blocking check does not
 * block, and that use is allowed. The first failure shows an error, blocked or unavailable dialog.
 * checkPrerequisites returns true only when all three pass, and back presses are ignored.
 */
package unnamed;

import android.os.Bundle;

import fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypointViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

public class PrerequisiteCheckActivity extends NavigableActivity {
    public static final int initialValue = 0;

    public final boolean checkPrerequisites(BaseEntrypointViewModel entrypointViewModel) {
        boolean isReady = false;
        try {
            entrypointViewModel.prepare();
            isReady = true;
        } catch (fr.mivaro.idn.core.errors.UnknownError unknownError) {
            // An UnknownError from prepare is shown through PvidNavigator and ends the check with
            // false. Other exceptions propagate.
            PvidNavigator.showError(this, unknownError, 2131886430, new CallbackAdapter(11, this));
        }

        if (isReady) {
            // Checks stop at the first failure, so each call shows at most one dialog.
            if (entrypointViewModel.blockingCheck.isBlocking()) {
                new BlockedDialog(this).show();
                isReady = false;
            }
            if (isReady) {
                if (!BaseViewModel.isAllowed(this)) {
                    new UnavailableDialog(this).show();
                    isReady = false;
                }
                if (isReady) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Left empty, so the back button does nothing on this screen.
     */
    public final void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialize();
    }
}
