package util.sdk.secure.listener;

/**
 * Written from its callers in util: only the members they use.
 */
public interface KeypadListener {

    void onCancel();

    void onKeyDown(int a0, int a1);

    void onKeyUp(int a0);

    void onShow();

    void throwError(String a0);
}
