package util.presenter;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import fr.mivaro.idn.main.AppComponent;

import unnamed.PairingRepository;
import unnamed.PairingStep;

import util.validation.PinValidator;

/**
 * The security code's creation in line A's pairing: it keeps the two entries and the pairing's
 * extras, and its request checks the code against the PIN rules (error 1: the code is refused).
 * The fingerprint, once authenticated, may stand for the code.
 */
public class SecurityCodePresenter extends BasePresenter<PairingView> {
    /** The error of a code the PIN rules refuse. */
    public static final int PIN_REFUSED = 1;

    private String firstPin;
    private String secondPin;
    private String activationCode;
    private int securityCodeMode;
    private FingerprintManager.CryptoObject cryptoObject;

    public SecurityCodePresenter(PairingView view) {
        super(view);
    }

    public void loadExtras(Bundle extras) {
        activationCode = extras.getString("activation_code");
        securityCodeMode = extras.getInt("CREATE_SECURITY_CODE_MODE", 0);
    }

    /** A new pairing (new_pairing) follows a first one: the pairing's step says which. */
    public void loadPairingExtras(Bundle extras) {
        AppComponent.getInstance().getAppComponent().get(PairingRepository.class).pairingStore.pairingStep =
                extras.getBoolean("new_pairing", false) ? PairingStep.REPAIRING : PairingStep.FIRST_PAIRING;
    }

    public void restoreActivationCode(String code) {
        activationCode = code;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public int getSecurityCodeMode() {
        return securityCodeMode;
    }

    public String getFirstPin() {
        return firstPin;
    }

    public void setFirstPin(String firstPin) {
        this.firstPin = firstPin;
    }

    public String getSecondPin() {
        return secondPin;
    }

    public void setSecondPin(String secondPin) {
        this.secondPin = secondPin;
    }

    /** The permissions the check waited for are given: the check runs if both entries are in. */
    public void onPermissionsGranted() {
        if (firstPin != null && secondPin != null) {
            performRequest();
        }
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    /** The fingerprint authenticated with its key: it may now stand for the security code. */
    public void enableFingerprint() {
        if (cryptoObject != null) {
            AppComponent.getInstance().getStorage().getPreferences().setFingerprintEnabled(true);
        }
    }

    @Override
    public void performRequest() {
        final String first = firstPin;
        final String second = secondPin;
        execute(0, () -> {
            new PinValidator().validate(first, second);
            return first;
        });
    }

    @Override
    protected void onFailure(int requestCode, Exception error) {
        if (error instanceof PinValidator.SuccessiveNumbersException || error instanceof PinValidator.RepeatedDigitsException
                || error instanceof PinValidator.MismatchException) {
            view.deliverError(PIN_REFUSED, error.getClass().getSimpleName(), null, null, error);
        } else {
            super.onFailure(requestCode, error);
        }
    }
}
