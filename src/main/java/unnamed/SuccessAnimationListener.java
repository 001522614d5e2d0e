package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted.AuthSuccessfullyAcceptedDialog;

/**
 * Once the success animation of an accepted request has played, the way back to the service is
 * focused, so that a screen reader tells it next.
 */
public final class SuccessAnimationListener extends AnimatorListenerAdapter {
    public final AuthSuccessfullyAcceptedDialog dialog;

    public SuccessAnimationListener(AuthSuccessfullyAcceptedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View button = dialog.findViewById(R.id.button);
        if (button != null) {
            button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
