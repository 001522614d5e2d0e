package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes what the auth request screen's background work found; the kind says which screen.
 */
public final class AuthResultObserver implements Observer<ActionResult> {
    public final Object target;
    public final int kind;

    public AuthResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(ActionResult result) {
        switch (kind) {
            case 0:
                // The request ran out of time unanswered: it goes on the session's state, where
                // the screen's handler shows it.
                ((AuthFragment) target).viewModel.session.authState.setValue(result);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
