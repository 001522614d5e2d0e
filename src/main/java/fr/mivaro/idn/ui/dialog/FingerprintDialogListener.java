package fr.mivaro.idn.ui.dialog;

import android.hardware.fingerprint.FingerprintManager;

/** What the fingerprint dialog tells a screen that set it up with its callback. */
public interface FingerprintDialogListener {

    interface Callback {
        /** The fingerprint was read with the key it must unlock. */
        void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject);

        /** The fingerprint could not be read. */
        void onFingerprintError();
    }
}
