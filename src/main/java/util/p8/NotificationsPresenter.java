package util.p8;

import android.os.Bundle;

import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

import unnamed.ApplicationComponent;
import unnamed.PairingRepository;
import unnamed.PairingStep;

import util.presenter.BasePresenter;

/**
 * The last step of line A's activation: once the user accepts the notifications, the device's
 * token is saved with the security code (as the current line's secret code creation does) and
 * the identity is activated; the device is then activated for line A too.
 */
public class NotificationsPresenter extends BasePresenter<NotificationsView> {
    private String pinCode;
    private String generatedPinCode;

    public NotificationsPresenter(NotificationsView view) {
        super(view);
    }

    /** A new pairing (new_pairing) follows a first one; otherwise this is the first pairing. */
    public void handleExtras(Bundle extras) {
        if (extras != null) {
            pairing().pairingStore.pairingStep = extras.getBoolean("new_pairing", false) ? PairingStep.REPAIRING : PairingStep.FIRST_PAIRING;
        }
    }

    public PairingStep getPairingStep() {
        return pairing().pairingStore.pairingStep;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /** The registration code the pairing gave, which names the device's token. */
    public void setGeneratedPinCode(String generatedPinCode) {
        this.generatedPinCode = generatedPinCode;
    }

    public void confirmActivation() {
        performRequest();
    }

    @Override
    public void performRequest() {
        final String code = pinCode;
        final String tokenId = generatedPinCode;
        execute(0, () -> {
            ApplicationComponent component = AppComponent.getInstance().getAppComponent();
            component.viewModelComponent.create(SecretCodeCreationInputViewModel.class).saveSecretCode(code);
            pairing().activate(tokenId);
            AppComponent.getInstance().getStorage().getPreferences().setActivationState(AppComponent.ACTIVATED);
            return null;
        });
    }

    private static PairingRepository pairing() {
        return AppComponent.getInstance().getAppComponent().get(PairingRepository.class);
    }
}
