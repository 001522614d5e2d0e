package util.p8;

import util.presenter.RequestView;

/** The screen of the forgotten security code, where the activation code is typed again. */
public interface LostSecurityCodeView extends RequestView {
    /** Shows the error the backend answered with that status. */
    void showError(int errorCode);

    void updateValidateState();
}
