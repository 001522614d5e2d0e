package fr.mivaro.idn.ui.dialog;

/** The answer to the expired session's dialog: log in again, or stay. */
public interface SessionExpiredListener {
    void onRetry();

    void onCancel();
}
