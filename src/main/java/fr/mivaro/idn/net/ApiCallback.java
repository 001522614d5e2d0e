package fr.mivaro.idn.net;

/** The answer of a line A call to the backend; it may come from any thread. */
public interface ApiCallback {
    void onSuccess(int httpStatus, String objectData, Object attachedData);

    /** status is the backend's HTTP status, or -1 when the backend could not be reached. */
    void onFailure(int status, String title, Object attachedData);
}
