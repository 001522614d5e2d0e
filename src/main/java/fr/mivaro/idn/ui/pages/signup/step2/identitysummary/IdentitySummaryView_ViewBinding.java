/*
 * Looks up the summary body in the inflated layout, checks its type and assigns it to
 * IdentitySummaryView; unbind nulls that field and the target and refuses a second call.
 */
package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;

import butterknife.internal.Utils;

public class IdentitySummaryView_ViewBinding implements Unbinder {
    private IdentitySummaryView target;

    public IdentitySummaryView_ViewBinding(IdentitySummaryView identitySummaryView, View view) {
        this.target = identitySummaryView;
        identitySummaryView.identitySummaryBody = Utils.castView(Utils.findRequiredView(view, R.id.identity_summary_body, "field 'identitySummaryBody'"), R.id.identity_summary_body, "field 'identitySummaryBody'", IdentitySummaryBody.class);
    }

    @Override
    public void unbind() {
        IdentitySummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Leaves identitySummaryBody null, so the fragment's setView and setter calls must not run
        // after unbinding.
        target.identitySummaryBody = null;
    }
}
