package unnamed;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

/**
 * Work posted on the post-activation screen's main thread: kind 10 hides the loading overlay.
 */
public final class ActivityUiTask implements Runnable {
    public final int kind;
    public final PostActivationActivity activity;

    public ActivityUiTask(int kind, PostActivationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                activity.hideLoading();
                break;
            default:
                throw new IllegalStateException("Unknown task " + kind);
        }
    }
}
