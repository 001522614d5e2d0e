package fr.mivaro.idn.v3.ui.modules.auth.input;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import fr.mivaro.idn.main.AppComponent;

import util.auth.AuthRequest;
import util.auth.AuthState;
import util.errors.ErrorInfo;

/**
 * The answer to the pending authentication request: accepted with the secret code, or rejected.
 * The request's kind comes with the screen's arguments (extra AUTH); an expired request is not
 * answered.
 */
public class AuthInputViewModel extends ViewModel {

    private final AuthRequest request;
    private final MutableLiveData<AuthState> state = new MutableLiveData<>();

    public AuthInputViewModel(SavedStateHandle arguments) {
        String type = arguments.get(AuthRequest.EXTRA_TYPE);
        request = new AuthRequest(AuthRequest.Type.fromExtra(type), AppComponent.getInstance().getStorage());
    }

    public AuthRequest.Type getRequestType() {
        return request.type;
    }

    public MutableLiveData<AuthState> getState() {
        return state;
    }

    /** Accepts the request with the secret code, off the main thread. */
    public void submitCode(String code) {
        if (request.isExpired()) {
            state.setValue(new AuthState(AuthState.Status.EXPIRED));
            return;
        }
        state.setValue(new AuthState(AuthState.Status.ACCEPTING_OR_REJECTING));
        new Thread(() -> {
            try {
                answer(code);
                request.close();
                state.postValue(new AuthState(AuthState.Status.SUCCESS_ACCEPTED));
            } catch (ErrorInfo error) {
                state.postValue(new AuthState(AuthState.Status.ERROR_UNKNOWN));
            }
        }).start();
    }

    /** Rejects the request: it is answered and leaves the storage. */
    public void reject() {
        request.close();
        state.setValue(new AuthState(AuthState.Status.SUCCESS_REJECTED));
    }

    /**
     * The acceptance is the token's one-time password, which the token SDK computes once the
     * secret code unlocks it. The SDK's adapter (unnamed.ThalesTokenGateway) is not in this build,
     * so no answer can be made.
     */
    private void answer(String code) throws ErrorInfo {
        throw new ErrorInfo("The token SDK is not available to answer the request");
    }
}
