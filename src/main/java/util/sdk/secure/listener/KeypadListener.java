package util.sdk.secure.listener;

/**
 * The secure pin pad's listener: the key grid reports key presses to it, and the pad view the
 * selection of an input field (0 for the first, 1 for the confirmation field).
 * Written from its callers in util: only the members they use.
 */
public interface KeypadListener {

    void onCancel();

    void onKeyDown(int a0, int a1);

    void onKeyUp(int a0);

    // keyCode is the key's index in the characters, -10 for OK and -20 for delete; field is the input field.
    void onKeyPressed(int keyCode, int field, int extra);

    void onInputFieldSelected(int field);

    void onShow();

    void throwError(String a0);
}
