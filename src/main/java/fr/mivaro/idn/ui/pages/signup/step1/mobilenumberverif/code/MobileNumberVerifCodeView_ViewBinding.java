/*
 * Fills the four view fields of MobileNumberVerifCodeView from the source hierarchy. Each field is
 * looked up by id and then cast to its declared type. The description string passed along is used
 * only in error messages. A missing id makes findRequiredView throw, and a view of the wrong class
 * makes castView throw, so a layout change that renames or retypes one of these views fails here
 * rather than later.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.components.input.CodeInput;

import butterknife.internal.Utils;

public class MobileNumberVerifCodeView_ViewBinding implements Unbinder {
    public MobileNumberVerifCodeView_ViewBinding(MobileNumberVerifCodeView target, View source) {
        target.pageTitleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'pageTitleView'"), R.id.title, "field 'pageTitleView'", TextView.class);
        target.pageSubtitleView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'pageSubtitleView'"), R.id.subtitle, "field 'pageSubtitleView'", TextView.class);
        target.codeInput = Utils.castView(Utils.findRequiredView(source, R.id.codeInput, "field 'codeInput'"), R.id.codeInput, "field 'codeInput'", CodeInput.class);
        target.resendVerificationView = Utils.castView(Utils.findRequiredView(source, R.id.resendVerificationView, "field 'resendVerificationView'"), R.id.resendVerificationView, "field 'resendVerificationView'", ResendVerificationView.class);
    }

    @Override
    public void unbind() {
    }
}
