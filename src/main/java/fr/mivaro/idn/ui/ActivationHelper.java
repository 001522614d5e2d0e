package fr.mivaro.idn.ui;

import android.content.Intent;
import android.os.Bundle;

import util.p8.LostSecurityCodePresenter;
import util.p8.NewSecurityCodePresenter;
import util.presenter.BasePresenter;

/**
 * Hands a pin screen's extras, and the code the user typed, to its presenter; an error its caller
 * reports in the extras ("error_code") is shown when the screen opens.
 */
public final class ActivationHelper {
    private final BasePresenter<?> presenter;
    private int pendingErrorCode;

    public ActivationHelper(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    public void handleIntent(Intent intent) {
        handleExtras(intent.getExtras());
    }

    public void handleExtras(Bundle extras) {
        pendingErrorCode = extras != null ? extras.getInt("error_code", 0) : 0;
    }

    public int getPendingErrorCode() {
        return pendingErrorCode;
    }

    /** The activation code the user typed, for the presenter's next request. */
    public void submitCode(String code) {
        ((LostSecurityCodePresenter) presenter).setActivationCode(code);
    }

    /** The new security code and its confirmation, for the presenter's next request. */
    public void changePin(String newPin, String confirmation) {
        ((NewSecurityCodePresenter) presenter).setPins(newPin, confirmation);
    }
}
