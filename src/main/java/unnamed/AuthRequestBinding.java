package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * The views of the auth_request layout that the auth request screen fills or listens to.
 */
public final class AuthRequestBinding {
    public final NestedScrollView root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatImageView iconView;
    /** The request's description. */
    public final TextView firstTextView;
    /** The request's title. */
    public final TextView secondTextView;
    /** The fraud warning's text. */
    public final TextView thirdTextView;
    /** The fraud warning banner. */
    public final ConstraintLayout container;

    public AuthRequestBinding(NestedScrollView root, Button primaryButton, Button secondaryButton, AppCompatImageView iconView,
                              TextView firstTextView, TextView secondTextView, TextView thirdTextView, ConstraintLayout container) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.container = container;
    }
}
