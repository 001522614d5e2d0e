/*
 * Binds PinCodeCreationActivity's annotated view fields and its continue-button click in the form
 * ButterKnife.bind expects, looking each view up by id in the source view. When an id is missing
 * from the layout, Utils.findRequiredView throws with the given field or method description.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.PageTitle;
import fr.mivaro.idn.ui.views.SecretCodeView;
import fr.mivaro.idn.ui.views.VisualKeyboardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinCodeCreationActivity_ViewBinding implements Unbinder {
    public PinCodeCreationActivity_ViewBinding(PinCodeCreationActivity target, View source) {
        target.page1 = Utils.findRequiredView(source, R.id.page1, "field 'page1'");
        target.page2 = Utils.findRequiredView(source, R.id.page2, "field 'page2'");
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", PageTitle.class);
        target.secretCodeView = Utils.findRequiredViewAsType(source, R.id.secretCodeView, "field 'secretCodeView'", SecretCodeView.class);
        target.visualKeyboardView = Utils.findRequiredViewAsType(source, R.id.numpad, "field 'visualKeyboardView'", VisualKeyboardView.class);
        View view = Utils.findRequiredView(source, R.id.continueButton, "method 'onClickContinueButton'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not run the continue handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickContinueButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
