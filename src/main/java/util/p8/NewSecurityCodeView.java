package util.p8;

import util.presenter.RequestView;

/** The screen where a new security code is typed twice. */
public interface NewSecurityCodeView extends RequestView {
    void updateValidateState();
}
