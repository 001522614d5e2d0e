package util.common;

/** The screen that loads the profile after the login: the errors it shows. */
public interface ProfileLoadingView {
    void onNetworkError();

    void onLoadingFailed(String message);

    void onTimeout();

    void onMaintenance();

    void onServerError(String message);
}
