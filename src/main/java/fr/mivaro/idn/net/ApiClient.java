package fr.mivaro.idn.net;

import java.io.IOException;

import fr.mivaro.idn.main.AppComponent;

import retrofit2.Response;

import unnamed.ApiResponse;
import unnamed.IdentityApi2;
import unnamed.IdentityApiClient;

import util.presenter.BasePresenter;

/**
 * Line A's calls to the backend that the current line's client doesn't make, through its API and
 * session; each call runs off the main thread and answers its ApiCallback.
 */
public class ApiClient {

    /** Registers the device's fingerprint for the user (userIdentifier), under the client id sent. */
    public void registerFingerprint(final String clientId, final String userIdentifier, final ApiCallback callback) {
        new Thread(() -> {
            try {
                IdentityApiClient client = (IdentityApiClient) AppComponent.getInstance().getAppComponent().get(IdentityApi2.class);
                Response<ApiResponse> response = client.api.registerFingerprint(client.bearerToken, userIdentifier, clientId).execute();
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), null, null);
                } else {
                    callback.onFailure(response.code(), response.message(), null);
                }
            } catch (IOException e) {
                callback.onFailure(BasePresenter.NETWORK_ERROR, e.getMessage(), null);
            }
        }, "ApiClient").start();
    }
}
