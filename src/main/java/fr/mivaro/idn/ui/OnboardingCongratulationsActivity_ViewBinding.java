/*
 * Binds OnboardingCongratulationsActivity by hand: pageTitle is looked up as a required TextView,
 * and letsGoButton gets a debouncing listener that calls onClickLetsGoButton. Either required
 * lookup throws if its id is missing from source, so both ids must be in the layout before
 * onCreate sets the title.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingCongratulationsActivity_ViewBinding implements Unbinder {
    public OnboardingCongratulationsActivity_ViewBinding(final OnboardingCongratulationsActivity target, View source) {
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.letsGoButton, "method 'onClickLetsGoButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLetsGoButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
