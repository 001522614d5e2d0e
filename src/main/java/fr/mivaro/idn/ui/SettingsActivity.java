/*
 * Lets the user turn fingerprint sign-in on or off with one switch. Turning it on starts a chain:
 * checkFingerprintPermission shows an activation dialog, its positive button opens a fingerprint
 * authentication fragment, and a successful scan reaches onFingerprintAuthenticated. That calls
 * registerFingerprint, and the enabled preference is stored only after the server reports success.
 * Turning the switch off stores the preference at once. The ignoreSwitchChanges flag is raised
 * around setChecked calls made by the code so that showing stored state does not restart this
 * chain, and refresh re-reads the preference after each result.
 */
package fr.mivaro.idn.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.net.ApiCallback;
import fr.mivaro.idn.net.ApiClient;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.ErrorDialog;
import fr.mivaro.idn.ui.dialog.FingerprintDialogFragment;
import fr.mivaro.idn.ui.dialog.FingerprintDialogListener;

import util.fingerprint.FingerprintPreferences;
import util.common.FingerprintSupport;
import util.security.FingerprintKeyProvider;

public class SettingsActivity extends ToolbarActivity implements FingerprintDialogListener.Callback {

    public SettingsActivity() {
        super(R.layout.activity_settings_content, true);
    }

    private static final String TAG = SettingsActivity.class.getSimpleName();
    /**
     * While true, the switch listener does nothing, so only changes the user makes reach the
     * preference or the enable chain.
     */
    private boolean ignoreSwitchChanges;
    private Switch fingerprintSwitch;
    /**
     * Used only by registerFingerprint, and owned by this activity instance.
     */
    private final ApiClient apiClient = new ApiClient();

    /** Shows the stored preference on the switch, without taking it as the user's change. */
    private void refresh() {
        ignoreSwitchChanges = true;
        fingerprintSwitch.setChecked(AppComponent.getInstance().getStorage().getPreferences().isFingerprintEnabled());
        ignoreSwitchChanges = false;
    }

    /**
     * A status of 0 means there is no server code, so the message itself is shown: as a plain
     * error when error_title is null, otherwise under that title. Any other status goes to
     * showErrorCode. The title and error arguments are not read here.
     */
    private void showResultDialog(int status, String title, String error_title, String error_content, Exception error) {
        if (status == 0) {
            if (error_title == null) {
                DialogFactory.showErrorMessage(this, error_content);
            } else {
                DialogFactory.showMessage(this, error_title, error_content, null);
            }
        } else {
            DialogFactory.showErrorCode(status, this);
        }
    }

    /**
     * Callbacks may arrive off the main thread. The dialog and refresh must run on the UI thread.
     */
    private void showResultOnUiThread(final int status, final String title, final String error_title, final String error_content, final Exception error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResultDialog(status, title, error_title, error_content, error);
                SettingsActivity.this.refresh();
            }
        });
    }

    @Override
    public void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
        // Hands the authenticated crypto object to onCryptoObjectReady first, then starts server
        // registration. The switch stays checked while registration runs.
        onCryptoObjectReady(cryptoObject);
        registerFingerprint();
    }

    @Override
    public void onFingerprintError() {
        // ignoreSwitchChanges is false here, so unchecking fires the listener, which stores false.
        // Example: the user turns the switch on, the scan fails, the switch goes off, and the
        // preference is written as disabled. The titled message and a refresh follow on the UI
        // thread.
        fingerprintSwitch.setChecked(false);
        showResultOnUiThread(0, null, "Error", "Une erreur inconnue est rencontr\u00e9e", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.activity_settings_title));
        // Raised before the listener is attached and before the initial setChecked, so restoring
        // the stored state does not count as a user toggle.
        this.ignoreSwitchChanges = true;
        final FingerprintPreferences prefs = AppComponent.getInstance().getStorage().getPreferences();
        this.fingerprintSwitch = (Switch) findViewById(R.id.settings_fingerprint_switch);
        // On devices without support, no listener is attached at all, and the switch is forced off
        // and disabled.
        if (FingerprintSupport.isSupported(this)) {
            this.fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!SettingsActivity.this.ignoreSwitchChanges) {
                        if (isChecked) {
                            // Enabling stores nothing yet. The preference only becomes true after
                            // the server registration succeeds.
                            SettingsActivity.this.checkFingerprintPermission();
                        } else {
                            // isChecked is always false in this branch, so disabling is stored
                            // right away with no server call.
                            prefs.setFingerprintEnabled(isChecked);
                        }
                    }
                }
            });
            boolean isUserFingerprintEnabled = prefs.isFingerprintEnabled();
            this.fingerprintSwitch.setChecked(isUserFingerprintEnabled);
        } else {
            this.fingerprintSwitch.setChecked(false);
            this.fingerprintSwitch.setEnabled(false);
        }
        this.ignoreSwitchChanges = false;
    }

    public void checkFingerprintPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread. On API levels below 23, or without fingerprint support,
                // no dialog is shown and the preference is left unchanged.
                if (Build.VERSION.SDK_INT >= 23 && FingerprintSupport.isSupported(SettingsActivity.this)) {
                    SettingsActivity.this.showActivateFingerprintDialog();
                }
            }
        });
    }

    public void registerFingerprint() {
        Log.i(TAG, "launching registerFingerprint");
        // The server receives the client id prefixed with "ccu_" together with the stored user
        // identifier. For example, client id 42 is sent as "ccu_42".
        this.apiClient.registerFingerprint("ccu_" + AppComponent.getInstance().getClientId(), AppComponent.getInstance().getStorage().getPreferences().getUserIdentifier(), new ApiCallback() {
            @Override
            public void onSuccess(int httpStatus, String objectData, Object attachedData) {
                // The callback may run off the main thread, so the preference write and refresh
                // are posted to the UI thread.
                SettingsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppComponent.getInstance().getStorage().getPreferences().setFingerprintEnabled(true);
                        SettingsActivity.this.refresh();
                    }
                });
            }

            @Override
            public void onFailure(int status, String title, Object attachedData) {
                // The failure status is passed through. A nonzero status shows the error-code
                // dialog. A status of 0 shows a message titled "Error" whose text is the failure
                // title. A refresh then resets the switch to the stored preference.
                SettingsActivity.this.showResultOnUiThread(status, title, "Error", title, null);
            }
        });
    }

    public void showActivateFingerprintDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // opens the fingerprint scan. The negative button unchecks the switch, and the listener
        // then stores disabled.
        Dialog dialog = new ErrorDialog(this, getString(R.string.code_de_securite_activate_fingerprint_title), getString(R.string.code_de_securite_activate_fingerprint_content1), R.drawable.ic_fp_40px, "", getString(R.string.code_de_securite_activate_fingerprint_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SettingsActivity.this.showFingerprintAuthDialog();
            }
        }, getString(R.string.code_de_securite_activate_push_notifications_negative_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SettingsActivity.this.fingerprintSwitch.setChecked(false);
            }
        });
        dialog.setCancelable(false);
        displayDialog(dialog);
    }

    public void showFingerprintAuthDialog() {
        // Returns silently when fingerprint is unsupported, so no scan dialog appears.
        if (!FingerprintSupport.isSupported(this)) {
            return;
        }
        final FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setup(this, getString(R.string.fingerprint_title), getString(R.string.fingerprint_text), R.drawable.ic_fp_40px, getString(R.string.code_de_securite_activate_fingerprint_content2), null, null, getString(R.string.code_de_securite_activate_push_notifications_negative_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.dismiss();
                SettingsActivity.this.fingerprintSwitch.setChecked(false);
            }
        });
        // The key is obtained under a fixed alias and handed to the fragment before it is shown.
        fragment.setKeyProvider(new FingerprintKeyProvider("fr.mivaro.idn.fingerprint_authentication_key").getKey());
        fragment.setCancelable(false);
        displayDialogFragment(fragment, "FingerprintAuthDialogFragment");
    }

    public void onCryptoObjectReady(FingerprintManager.CryptoObject cryptoObject) {
    }
}
