package util.presenter;

import android.app.Activity;

/**
 * A line A screen that runs a request through its presenter and is told how it ended; the
 * presenter may call from any thread.
 */
public interface RequestView {
    Activity getActivity();

    void deliverSuccess(int requestCode, String output);

    /** requestCode 0 is a local error with a message; others are the backend's status. */
    void deliverError(int requestCode, String errorType, String errorCode, String message, Exception error);
}
