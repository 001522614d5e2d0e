package unnamed;

import fr.mivaro.idn.ui.dialogs.bottom.SimpleBottomErrorDialog;

/**
 * The retry button of an error dialog; the kind says which screen tries again.
 */
public final class ErrorRetryAction implements SimpleBottomErrorDialog.SimpleBottomErrorCallback {
    public final int kind;
    public final Object target;

    public ErrorRetryAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 12:
                // The auth request screen opens again on the request the session now holds.
                ((AuthFragment) target).navigateTo(NavigableActivity.StepType.POST_ACTIVATION_AUTH_REQUEST, false);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
