package unnamed;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.IdentitySummaryBody;

/**
 * The views of the identity summary page: the confirm button, the button to correct the data, and
 * the summary itself.
 */
public final class IdentityBinding {
    public final ConstraintLayout root;
    public final Button buttonPrimary;
    public final Button contactView;
    public final IdentitySummaryBody summaryBody;

    public IdentityBinding(ConstraintLayout root, Button buttonPrimary, Button contactView, IdentitySummaryBody summaryBody) {
        this.root = root;
        this.buttonPrimary = buttonPrimary;
        this.contactView = contactView;
        this.summaryBody = summaryBody;
    }
}
