/*
 * Reads the default and countdown strings from the resources of the view's context into the
 * button's fields. No view is looked up, so the view serves only to reach those resources.
 */
package fr.mivaro.idn.ui.components;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

public class ResendActivationCodeButton_ViewBinding implements Unbinder {
    @Deprecated
    public ResendActivationCodeButton_ViewBinding(ResendActivationCodeButton resendActivationCodeButton, View view) {
        Resources resources = view.getContext().getResources();
        resendActivationCodeButton.defaultText = resources.getString(2131820639);
        resendActivationCodeButton.countDownText = resources.getString(2131821200);
    }

    @Override
    public void unbind() {
    }
}
