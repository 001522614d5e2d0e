package fr.mivaro.idn.v3.ui.modules.auth.input;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import fr.mivaro.idn.main.AppComponent;

import unnamed.BaseTokenService;

import util.auth.AuthRequest;
import util.auth.AuthState;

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
            } catch (Exception error) {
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
     * secret code unlocks it (the app's token service, as the current line's AuthViewModel does).
     */
    private void answer(String code) throws Exception {
        AppComponent app = AppComponent.getInstance();
        BaseTokenService tokenService = app.getAppComponent().get(BaseTokenService.class);
        tokenService.initSdk();
        tokenService.generateTotp(app.getClientId(), code);
    }
}
