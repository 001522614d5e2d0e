package fr.mivaro.idn.v3.ui.modules.postactivation;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.mivaro.idn.main.AppComponent;

import unnamed.AppStorage;

import util.activation.ActivationState;
import util.errors.ErrorInfo;
import util.fingerprint.FingerprintPreferences;

/**
 * The device's activation, as the post-activation screen finishes it: an identity paired on the
 * device but not set up yet is PENDING until its SDK is set up, the user's identifier is kept and
 * the activation is recorded.
 */
public class PostActivationViewModel extends ViewModel {

    private final MutableLiveData<ActivationState> state = new MutableLiveData<>();

    public PostActivationViewModel() {
        state.setValue(new ActivationState(readStatus()));
    }

    public LiveData<ActivationState> getState() {
        return state;
    }

    private static ActivationState.Status readStatus() {
        AppStorage storage = AppComponent.getInstance().getStorage();
        if (!storage.isPairedAndActivated()) {
            return ActivationState.Status.NOT_PAIRED;
        }
        return storage.getPreferences().getActivationState() == AppComponent.ACTIVATED
                ? ActivationState.Status.ACTIVATED
                : ActivationState.Status.PENDING;
    }

    /** Sets up the SDK of the device. */
    public void initialize() throws ErrorInfo {
        AppComponent component = AppComponent.getInstance();
        component.getDeviceManager().initialize(component.getContext());
        if (!component.getDeviceManager().isInitialized()) {
            throw new ErrorInfo("The device could not be set up");
        }
    }

    /** Keeps the identifier of the user the device is paired to, which its settings use. */
    public void configure(Activity activity) throws ErrorInfo {
        String clientId = AppComponent.getInstance().getClientId();
        if (clientId == null) {
            throw new ErrorInfo("No user is signed in");
        }
        AppComponent.getInstance().getStorage().getPreferences().setUserIdentifier(clientId);
    }

    /** Records the activation: the setup is not done again. */
    public void finishSetup(Activity activity) throws ErrorInfo {
        FingerprintPreferences preferences = AppComponent.getInstance().getStorage().getPreferences();
        preferences.setActivationState(AppComponent.ACTIVATED);
        state.postValue(new ActivationState(ActivationState.Status.ACTIVATED));
    }
}
