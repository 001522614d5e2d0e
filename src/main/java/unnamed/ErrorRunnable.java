package unnamed;

import fr.mivaro.idn.core.errors.UnknownError;

/**
 * Shows, on the main thread, an error that background work met; the kind says on which screen.
 */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final UnknownError error;

    public ErrorRunnable(int kind, Object target, UnknownError error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The auth request screen: the code typed so far goes, and the error dialog shows.
                AuthResultHandler handler = (AuthResultHandler) target;
                if (handler.binding != null) {
                    handler.binding.secretCodeInput.setValue("");
                }
                PvidNavigator.showUnknownError(handler.fragment.requireActivity(), error);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
