package util.p8;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.main.AppComponent;

import unnamed.PairingRepository;

import util.presenter.BasePresenter;

/**
 * Checks the activation code the user typed with the backend, through the current line's pairing
 * repository; the code it answers with is the one the new security code is created from.
 */
public class LostSecurityCodePresenter extends BasePresenter<LostSecurityCodeView> {
    /** The status of an error the user solves by logging in again. */
    public static final int UNAUTHORIZED = 401;

    private String activationCode;

    public LostSecurityCodePresenter(LostSecurityCodeView view) {
        super(view);
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    @Override
    public void performRequest() {
        final String code = activationCode;
        execute(0, () -> AppComponent.getInstance().getAppComponent().get(PairingRepository.class).verifyActivationCode(code).getValue());
    }

    @Override
    protected void onFailure(int requestCode, Exception error) {
        if (error instanceof SessionExpiredError || error instanceof AppUpdateRequiredError || error instanceof ClientUpdateRequiredError) {
            view.deliverError(UNAUTHORIZED, error.getClass().getSimpleName(), null, error.getMessage(), error);
        } else if (error instanceof ActivationCodeInvalidError) {
            view.deliverError(0, error.getClass().getSimpleName(), null, view.getActivity().getString(R.string.activation_code_invalid), error);
        } else {
            super.onFailure(requestCode, error);
        }
    }
}
