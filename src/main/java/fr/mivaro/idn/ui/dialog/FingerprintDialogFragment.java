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

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.BaseActivity;
import fr.mivaro.idn.ui.SecurityCodeListener;

/**
 * Asks for the fingerprint that unlocks the given key: once the reader recognises it, the
 * screen (a SecurityCodeListener, or the Listener set on it) gets the unlocked crypto object and
 * the dialog closes.
 */
public class FingerprintDialogFragment extends DialogFragment {
    /** A screen answering a request with the fingerprint: told when it is read or cancelled. */
    public interface Listener {
        BaseActivity asAuthListener();

        void onCryptoAuthenticated(FingerprintManager.CryptoObject crypto);

        void onAuthCancelled();
    }

    private SecurityCodeListener listener;
    private Listener authListener;
    private FingerprintDialogListener.Callback callback;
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

    /** As configure, for a screen that is also told when the fingerprint can't be read. */
    public void setup(FingerprintDialogListener.Callback callback, String title, String text, int iconResId, String hint,
                      String positiveText, DialogInterface.OnClickListener positiveListener,
                      String negativeText, DialogInterface.OnClickListener negativeListener) {
        configure(null, title, text, iconResId, hint, positiveText, positiveListener, negativeText, negativeListener);
        this.callback = callback;
    }

    /** Without configure, the dialog asks for the fingerprint and offers to cancel. */
    public void setListener(Listener authListener) {
        this.authListener = authListener;
    }

    public void setKeyProvider(SecretKey key) {
        this.key = key;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (authListener != null && title == null) {
            title = getString(R.string.fingerprint_title);
            text = getString(R.string.fingerprint_text);
            negativeText = getString(R.string.cancel_button);
            negativeListener = (dialog, which) -> authListener.onAuthCancelled();
        }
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
                    if (authListener != null) {
                        authListener.onCryptoAuthenticated(result.getCryptoObject());
                    } else if (callback != null) {
                        callback.onFingerprintAuthenticated(result.getCryptoObject());
                    } else {
                        listener.onFingerprintAuthenticated(result.getCryptoObject());
                    }
                    dismiss();
                }
            }, null);
        } catch (Exception e) {
            // Without a usable key the fingerprint can't be read: the user keeps the code.
            if (callback != null) {
                callback.onFingerprintError();
            }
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
