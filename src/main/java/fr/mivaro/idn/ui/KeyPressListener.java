package fr.mivaro.idn.ui;

/**
 * Told of each key of the VisualKeyboardView: keyType 1 is a digit (keyCode its value), 2 the
 * backspace and 3 the fingerprint key (keyCode -1).
 */
public interface KeyPressListener {
    void onKeyPressed(int keyType, int keyCode);
}
