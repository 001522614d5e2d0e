package util.presenter;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.main.AppComponent;

import unnamed.AppStorage;
import unnamed.PairingRepository;
import unnamed.PairingResponse;

/**
 * Checks the activation code of the letter with the backend, then pairs the device with it,
 * through the current line's pairing repository. Too many wrong codes lock the entry for five
 * minutes.
 */
public class PinVerificationPresenter extends BasePresenter<PinVerificationView> {
    /** The status of an error the user can only solve outside: a session or an app too old. */
    public static final int UNAUTHORIZED = 401;
    /** The status of a code that can't be used any more. */
    public static final int CODE_LOCKED = 1;
    private static final String LOCKED_UNTIL = "ACTIVATION_CODE_LOCKED_UNTIL";
    private static final long LOCK_MS = 5 * 60 * 1000L;

    private String pin;
    private PairingData pairingData;

    public PinVerificationPresenter(PinVerificationView view) {
        super(view);
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /** The pairing's data once the code was accepted, else null. */
    public PairingData getPairingData() {
        return pairingData;
    }

    /** The seconds left before a locked entry opens again; 0 when it is open. */
    public int getTriesLeft() {
        long lockedUntil = AppComponent.getInstance().getStorage().prefs.getLong(LOCKED_UNTIL, 0L);
        long left = lockedUntil - System.currentTimeMillis();
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }

    @Override
    public void performRequest() {
        verifyPin();
    }

    public void verifyPin() {
        final String code = pin;
        execute(0, () -> {
            PairingRepository pairing = AppComponent.getInstance().getAppComponent().get(PairingRepository.class);
            String value = pairing.verifyActivationCode(code).getValue();
            PairingResponse response = pairing.pair();
            pairingData = new PairingData(response.registrationCode);
            return value;
        });
    }

    @Override
    protected void onFailure(int requestCode, Exception error) {
        if (error instanceof TooManyFailedAttemptsError) {
            AppStorage storage = AppComponent.getInstance().getStorage();
            storage.editor.putLong(LOCKED_UNTIL, System.currentTimeMillis() + LOCK_MS).apply();
            view.onTooManyAttempts(getTriesLeft());
        } else if (error instanceof ActivationCodeInvalidError) {
            view.deliverError(0, error.getClass().getSimpleName(), null, view.getActivity().getString(R.string.activation_code_invalid), error);
        } else if (error instanceof AppUpdateRequiredError || error instanceof ClientUpdateRequiredError) {
            view.deliverError(UNAUTHORIZED, error.getClass().getSimpleName(), null, error.getMessage(), error);
        } else if (error instanceof ActivationCodeExpiredError) {
            view.deliverError(CODE_LOCKED, error.getClass().getSimpleName(), null, error.getMessage(), error);
        } else {
            super.onFailure(requestCode, error);
        }
    }
}
