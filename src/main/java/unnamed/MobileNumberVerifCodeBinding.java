package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the SMS code screen.
 */
public final class MobileNumberVerifCodeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final View codeInput;
    public final View subtitleView;
    public final View resendView;
    public final int variant;

    public MobileNumberVerifCodeBinding(ConstraintLayout root, ConstraintLayout layout, View codeInput, View subtitleView, View resendView, int variant) {
        this.root = root;
        this.layout = layout;
        this.codeInput = codeInput;
        this.subtitleView = subtitleView;
        this.resendView = resendView;
        this.variant = variant;
    }
}
