/*
 * Attaches debounced click listeners to the confirm and edit buttons that call onConfirmClick and
 * onEditClick; unbind clears only the target and throws if called again.
 */
package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentitySummaryFragment_ViewBinding implements Unbinder {
    private IdentitySummaryFragment target;

    public IdentitySummaryFragment_ViewBinding(final IdentitySummaryFragment fragment, View view) {
        this.target = fragment;
        // findRequiredView throws when the id is absent, so a layout lacking either button fails
        // while binding.
        Utils.findRequiredView(view, R.id.btn_confirm, "method 'onConfirmClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onConfirmClick();
            }
        });
        Utils.findRequiredView(view, R.id.btn_edit, "method 'onEditClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onEditClick();
            }
        });
    }

    @Override
    public void unbind() {
        IdentitySummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
