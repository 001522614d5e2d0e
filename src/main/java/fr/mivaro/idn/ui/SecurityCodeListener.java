package fr.mivaro.idn.ui;

import android.hardware.fingerprint.FingerprintManager;

/** The screen hosting the security code's pages: it is told of each entry. */
public interface SecurityCodeListener {
    /** A page (1: the code, 2: its confirmation) holds a full code. */
    void onSecurityCodeChanged(int sectionNumber, String pin);

    /** The entries start again. */
    void onReset();

    void updateTitle();

    /** The fingerprint was read with the key it must unlock. */
    void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject);
}
