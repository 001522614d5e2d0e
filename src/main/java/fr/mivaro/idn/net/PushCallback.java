package fr.mivaro.idn.net;

import util.model.AuthRequest;

/** Told the details of the authentication request a push announced, or why they can't be had. */
public interface PushCallback {
    void onSuccess(AuthRequest response);

    void onError(int errorCode, String serverErrorCode, Object errorMessage);
}
