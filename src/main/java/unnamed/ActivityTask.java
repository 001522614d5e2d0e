package unnamed;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

/**
 * Work posted on the post-activation screen's main thread: kind 6 shows the loading overlay.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final PostActivationActivity activity;

    public ActivityTask(int kind, PostActivationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                activity.showLoading();
                break;
            default:
                throw new IllegalStateException("Unknown task " + kind);
        }
    }
}
