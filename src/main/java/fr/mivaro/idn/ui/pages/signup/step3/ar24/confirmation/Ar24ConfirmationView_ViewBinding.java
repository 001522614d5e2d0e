/*
 * Looks up msgEmailSendDate in the given root and assigns it to the view's field as a Message. A
 * missing view, or one of another type, throws instead of leaving the field null.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;

import butterknife.internal.Utils;

public class Ar24ConfirmationView_ViewBinding implements Unbinder {

    public Ar24ConfirmationView_ViewBinding(Ar24ConfirmationView view,
                                            View source) {
        view.msgEmailSendDate = Utils.castView(Utils.findRequiredView(source, R.id.msgEmailSendDate, "field 'msgEmailSendDate'"), R.id.msgEmailSendDate, "field 'msgEmailSendDate'", Message.class);
    }

    @Override
    public void unbind() {
    }
}
