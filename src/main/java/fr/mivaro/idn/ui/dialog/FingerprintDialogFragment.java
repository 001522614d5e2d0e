package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyProperties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import fr.mivaro.idn.ui.SecurityCodeListener;

/**
 * Asks for the fingerprint that unlocks the given key: once the reader recognises it, the
 * screen (a SecurityCodeListener) gets the unlocked crypto object and the dialog closes.
 */
public class FingerprintDialogFragment extends DialogFragment {
    private SecurityCodeListener listener;
    private String title;
    private String text;
    private int iconResId;
    private String hint;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private SecretKey key;
    private CancellationSignal cancellation;

    public void configure(Activity activity, String title, String text, int iconResId, String hint,
                          String positiveText, DialogInterface.OnClickListener positiveListener,
                          String negativeText, DialogInterface.OnClickListener negativeListener) {
        this.listener = (SecurityCodeListener) activity;
        this.title = title;
        this.text = text;
        this.iconResId = iconResId;
        this.hint = hint;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
    }

    public void setKeyProvider(SecretKey key) {
        this.key = key;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(hint != null ? text + "\n\n" + hint : text)
                .setIcon(iconResId);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager manager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cancellation = new CancellationSignal();
            manager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellation, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    listener.onFingerprintAuthenticated(result.getCryptoObject());
                    dismiss();
                }
            }, null);
        } catch (Exception e) {
            // Without a usable key the fingerprint can't be read: the user keeps the code.
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
