/*
 * Wires the post office confirmation layout's change-mode and map buttons to their fragment
 * handlers, after the superclass has bound the base confirmation views. Both buttons must be in
 * the layout, since findRequiredView fails on a missing id. Each uses a debouncing listener, so
 * rapid repeat taps do not run the handler twice.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.confirmation;

import android.view.View;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostOfficeConfirmationFragment_ViewBinding extends BaseIdVerifModeConfirmationFragment_ViewBinding {
    public PostOfficeConfirmationFragment_ViewBinding(final PostOfficeConfirmationFragment fragment, View view) {
        // The base binding runs first, so inherited views are bound before these listeners are
        // added.
        super(fragment, view);
        Utils.findRequiredView(view, R.id.idverifmode_confirmation_postoffice_change_button, "method 'onChangeVerificationModeButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onChangeVerificationModeButtonClicked();
            }
        });
        Utils.findRequiredView(view, R.id.idverifmode_confirmation_postoffice_go_to_map_button, "method 'onGoToMapButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onGoToMapButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
