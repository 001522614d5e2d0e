/*
 * Inflates the identity summary layout into this component view and binds its summary body, the
 * one part the fragment fills with identity data.
 */
package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;

import unnamed.BaseComponentView;

public class IdentitySummaryView extends BaseComponentView {
    @BindView(R.id.identity_summary_body)
    public IdentitySummaryBody identitySummaryBody;

    /**
     * Built in code with no attribute set; IdentitySummaryFragment creates it in onCreateView.
     */
    public IdentitySummaryView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int i, int i2) {
        inflate(context, R.layout.view_identity_summary, this);
        ButterKnife.bind(this, this);
    }
}
