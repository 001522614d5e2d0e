package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Connects the confirm and edit buttons to the fragment; fails if either view is absent.
 */
public class IdentitySummaryFragment_ViewBinding implements Unbinder {
    public IdentitySummaryFragment_ViewBinding(final IdentitySummaryFragment fragment, View view) {
        ViewBindingUtils.findRequiredView(view, R.id.btn_confirm, "method 'onConfirmClick'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onConfirmClick();
            }
        });
        ViewBindingUtils.findRequiredView(view, R.id.btn_edit, "method 'onEditClick'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onEditClick();
            }
        });
    }
}
