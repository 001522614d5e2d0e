package unnamed;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

/**
 * Work posted on the post-activation screen's main thread: kind 12 shows the error dialog.
 */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final PostActivationActivity activity;
    public final UnknownError error;

    public ErrorTask(int kind, PostActivationActivity activity, UnknownError error) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                PvidNavigator.showUnknownError(activity, error);
                break;
            default:
                throw new IllegalStateException("Unknown task " + kind);
        }
    }
}
