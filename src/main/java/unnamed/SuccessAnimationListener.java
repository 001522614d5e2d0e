package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted.AuthSuccessfullyAcceptedDialog;

/**
 * Once the success animation of a dialog has played, its button (for an accepted request, the way
 * back to the service) is focused, so that a screen reader tells it next.
 */
public final class SuccessAnimationListener extends AnimatorListenerAdapter {
    public final Dialog dialog;
    public final int buttonId;

    public SuccessAnimationListener(AuthSuccessfullyAcceptedDialog dialog) {
        this(dialog, R.id.button);
    }

    public SuccessAnimationListener(Dialog dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View button = dialog.findViewById(buttonId);
        if (button != null) {
            button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
