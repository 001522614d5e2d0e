package util.presenter;

/** The screen where the activation code of the letter is checked. */
public interface PinVerificationView extends RequestView {
    /** Too many wrong codes: the entry is locked for that many seconds. */
    void onTooManyAttempts(int remaining);

    void updateUi();
}
