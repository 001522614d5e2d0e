/*
 * Drives approval of a pending authentication request that arrived by push notification. The user
 * enters a four-digit code on a custom keypad, or uses the fingerprint path, within one minute of
 * the request time stored in the session. onCreate parses the notification payload with Gson, then
 * fetches the request so that a "reex" context can offer a rejection dialog. The parsed message
 * and the fetched AuthRequest are kept in fields and passed to the presenter or AuthRequestHelper
 * on submit, fingerprint and reject. A Handler re-posts timeoutRunnable every 500 ms until the
 * window passes. Wrong codes and fingerprint errors share one three-attempt counter.
 */
package fr.mivaro.idn.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.net.PushCallback;
import fr.mivaro.idn.net.PushNotificationMessage;
import fr.mivaro.idn.ui.dialog.CustomDialogV2;
import fr.mivaro.idn.ui.dialog.DialogActionListener;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.FingerprintDialogFragment;
import fr.mivaro.idn.ui.dialog.MessageDialog;
import fr.mivaro.idn.ui.dialog.ReexDialog;
import fr.mivaro.idn.ui.views.SecretCodeView;
import fr.mivaro.idn.ui.views.VisualKeyboardView;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import util.common.FingerprintSupport;
import util.common.FlowType;
import util.keys.FingerprintKeys;
import util.model.AuthRequest;
import util.presenter.AuthPresenter;
import util.presenter.AuthView;
import util.security.FingerprintKeyProvider;
import util.tracking.AuthScreenTracker;
import util.tracking.TimeoutDialogTracker;
import util.tracking.WrongCodeDialogTracker;

/**
 * Results arrive through the presenter's onRequestSuccess and onRequestError, and keypad events
 * through onKeyPressed.
 */
public class AuthActivity extends PresenterActivity<AuthPresenter> implements AuthView, KeyPressListener, FingerprintDialogFragment.Listener {

    private static final String TAG = AuthActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife.bind in onCreate, which must run before setupKeyboard adds this
     * activity as its listener.
     */
    @BindView(R.id.visual_keyboard) VisualKeyboardView visualKeyboardView;
    private PushNotificationMessage pushMessage;
    /**
     * Stays null until checkReexContext's fetch succeeds; submit, fingerprint and reject pass
     * whatever it holds at that moment.
     */
    private AuthRequest authResponse;
    /**
     * Request time in epoch milliseconds, reassigned from the session by every elapsedSinceStart
     * call, so the timeout loop reads the latest value.
     */
    private long startTime;
    /**
     * Created on the main thread in onCreate; posted in onCreate and onResume, and cleared in
     * onStop and abortAuth.
     */
    private Handler timeoutHandler;
    /**
     * Shared by onWrongCode and onWrongFingerprint; it is decremented once per failure and not
     * reset while this activity lives, and reaching 0 shows the final dialog.
     */
    private int remainingAttempts = 3;
    /**
     * Assigned in onCreate before the first updateInputState; onKeyPressed, clearCode and
     * updateInputState all dereference it.
     */
    private SecretCodeView secretCodeView;
    private AuthScreenTracker tracker = new AuthScreenTracker();

    // Checks every half second whether the one-minute authentication window has elapsed.
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Date date = Calendar.getInstance().getTime();
            // Milliseconds since the request time, measured against the wall clock.
            long elapsed = date.getTime() - startTime;

            // The bound is inclusive: with elapsed at 59800 the loop re-posts, and at 60001 it
            // falls through to the timeout branch.
            if (elapsed <= 60*1000) {
                final int timeElapsed = (int)elapsed;
                // For elapsed 15400 the remainder is 44600 ms, giving 0 minutes and 44 seconds.
                int minutes = ((60*1000)-timeElapsed) / (60*1000);
                int seconds = (((60*1000)-timeElapsed) % (60*1000)) / 1000;

                // Only this branch re-posts, so the loop stops on its own once the timeout dialog
                // path is taken.
                timeoutHandler.postDelayed(this, 500);
            } else {
                // The handler was created on the main thread, so runOnUiThread runs this body at
                // once.
                AuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The session is deactivated before the validity check, so it ends even
                        // when the activity can no longer show a dialog.
                        session.setActive(false);

                        if (!DialogFactory.isActivityValid(AuthActivity.this)) {
                            return;
                        }

                        // isSessionExpired is now true, so this disables the code field behind the
                        // dialog.
                        updateInputState();

                        final TimeoutDialogTracker timeoutTracker = new TimeoutDialogTracker();
                        timeoutTracker.trackDisplay();

                        MessageDialog dialog = new MessageDialog( AuthActivity.this,
                                AuthActivity.this.getString(R.string.time_elapsed),
                                "Pour des raisons de sécurité, vous disposez d’une minute pour vous \nidentifier. Reconnectez-vous pour essayer à nouveau.",
                                0,
                                null,
                                AuthActivity.this.getString(R.string.ok_button),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        timeoutTracker.trackOkClick();

                                        // The dialog is dismissed first, then the login screen
                                        // replaces this one.
                                        AuthActivity.this.dismissDialog();
                                        AuthActivity.this.openLoginScreen();
                                    }
                                },
                                null,
                                null);

                        AuthActivity.this.displayDialog(dialog);
                    }
                });
            }
        }
    };


    private void findSecretCodeView() {
        secretCodeView = findViewById(R.id.secretCodeView);
    }


    public AuthActivity() {
        super(-1);
    }


    /**
     * Removing the callback first keeps the runnable from later deactivating the session or
     * showing the timeout dialog for a finished activity.
     */
    private void abortAuth() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        finish();
    }


    /**
     * Returns now minus the session's request time in milliseconds, and refreshes startTime as a
     * side effect; onResume calls it only for that refresh.
     */
    private long elapsedSinceStart() {
        startTime = AppComponent.getInstance().getSession().getRequestTime();
        long currentTimeout = Calendar.getInstance().getTime().getTime();
        return currentTimeout - startTime;
    }


    /**
     * The dialog is not cancelable, so its close button is the only way out, and that ends the
     * session and opens the login screen.
     */
    private void showNotificationError() {
        CustomDialogV2 customDialog = new CustomDialogV2(this);
        customDialog.setIconResource(R.drawable.ic_exclamation_mark);
        customDialog.setTitle("Erreur de lecture de la notification");
        customDialog.showMessage("Veuillez patienter une minute avant de réessayer de vous connecter sur un service.");
        customDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Fermer", (dialog, which) -> {
            dismissDialog();
            openLoginScreen();
        });
        customDialog.setCancelable(false);
        customDialog.show();
    }


    private void openHome() {
        session.setActive(false);
        Navigator.openHome(this, null, true);
    }


    private void openLoginScreen() {
        session.setActive(false);
        Navigator.openLogin(this, true);
    }


    /**
     * With 3 starting attempts, the first wrong code leaves 2 and the plural text, the second
     * leaves 1 and the singular text, and the third reaches 0 and shows the blocked-account
     * dialog.
     */
    private void onWrongCode() {
        final WrongCodeDialogTracker secretCodeTracker = new WrongCodeDialogTracker();
        secretCodeTracker.trackDisplay();

        remainingAttempts--;

        if (remainingAttempts == 0) {

            // The counter has already been decremented even when no dialog can be shown.
            if (! DialogFactory.isActivityValid(this)) {
                return;
            }

            Dialog dialog =
                    new MessageDialog(this,
                            "Code incorrect",
                            "Attention, aucune tentative restante.<br>Votre compte est " +
                                    "maintenant bloqué.",
                            0,
                            null,
                            "Débloquer mon compte",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    secretCodeTracker.trackUnlockClick();

                                    AuthActivity.this.dismissDialog();
                                    // Passing null is allowed because lostSecurityCodeClicked does
                                    // not read its view.
                                    AuthActivity.this.lostSecurityCodeClicked(null);
                                }
                            },
                            null,
                            null);
            // Not cancelable, so the user must pick one of the dialog buttons.
            dialog.setCancelable(false);

            displayDialog(dialog);
        } else {
            if (! DialogFactory.isActivityValid(this)) {
                return;
            }

            String tentatives = " tentative restante";
            if (remainingAttempts > 1) {
                tentatives = " tentatives restantes";
            }

            Dialog dialog =
                    new MessageDialog(this,
                            "Code incorrect",
                            "Attention, " + remainingAttempts + tentatives + ".<br>Vous ne " +
                                    "vous souvenez plus de votre code personnel ?",
                            0,
                            null,
                            getString(R.string.retry_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    secretCodeTracker.trackRetryClick();

                                    AuthActivity.this.dismissDialog();
                                }
                            },
                            getString(R.string.code_forgotten_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    secretCodeTracker.trackUnlockClick();

                                    AuthActivity.this.dismissDialog();
                                    AuthActivity.this.lostSecurityCodeClicked(null);
                                }
                            });
            dialog.setCancelable(false);

            displayDialog(dialog);
        }
    }


    /**
     * Called when AuthRequestHelper rejects a fingerprint request. It shares the counter with
     * codes, so one wrong code followed by one fingerprint error leaves 1 attempt.
     */
    private void onWrongFingerprint() {
        remainingAttempts--;

        if (remainingAttempts == 0) {

            if (!DialogFactory.isActivityValid(this)) {
                return;
            }

            // Captured so the inner listener can pass this activity to Navigator as a
            // BaseActivity.
            final AuthActivity who = this;

            Dialog dialog =
                    new MessageDialog(this,
                            "Empreinte non reconnue",
                            "Attention, aucune tentative restante.<br>Reconfigurez l’empreinte " +
                                    "" +
                                    "digitale ?",
                            0,
                            null,
                            getString(R.string.close_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AuthActivity.this.dismissDialog();
                                    AuthActivity.this.openHome();
                                }
                            },
                            getString(R.string.touchid_reconfigure_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AuthActivity.this.dismissDialog();

                                    Navigator.openFingerprintSetup((BaseActivity) who, true);
                                }
                            });
            dialog.setCancelable(false);

            displayDialog(dialog);
        } else {
            if (! DialogFactory.isActivityValid(this)) {
                return;
            }

            String tentatives = " tentative restante";
            if (remainingAttempts > 1) {
                tentatives = " tentatives restantes";
            }

            Dialog dialog =
                    new MessageDialog(this,
                            "Empreinte non reconnue",
                            "Attention, " + remainingAttempts + tentatives + ".<br>Voulez-vous essayer avec votre code de sécurité ?",
                            0,
                            null,
                            getString(R.string.touchid_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AuthActivity.this.dismissDialog();
                                    // Retrying starts a new fingerprint request, while the other
                                    // button only closes the dialog and leaves the keypad for the
                                    // code.
                                    startFingerprintAuth();
                                }
                            },
                            getString(R.string.pinCode_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AuthActivity.this.dismissDialog();
                                }
                            });
            dialog.setCancelable(false);

            displayDialog(dialog);
        }
    }


    private void setupButtons() {
        Button rejectButton = findViewById(R.id.btn_reject);
        rejectButton.setOnClickListener(v -> {
            // presenter.isReex() is read at click time, not when the listener is set up.
            rejectRequest(v, presenter.isReex());
        });

        Button lostCodeButton = findViewById(R.id.btn_forgot_code);
        // The method reference fits View.OnClickListener because lostSecurityCodeClicked takes a
        // View.
        lostCodeButton.setOnClickListener(this::lostSecurityCodeClicked);
    }


    /**
     * Returns true only when the session holds a payload and Gson parses it without throwing;
     * otherwise it shows the error dialog and returns false, so onCreate skips checkReexContext.
     */
    private boolean parseNotification() {
        String msgBody = session.getNotificationPayload();

        if (msgBody != null) {
            Gson gson = new Gson();
            try {
                pushMessage = gson.fromJson(msgBody, PushNotificationMessage.class);
            } catch (Exception e) {
                showNotificationError();
                return false;
            }
            return true;
        } else {
            showNotificationError();
            return false;
        }
    }


    /**
     * The fingerprint key is enabled only on API 23 or later, with hardware support and a stored
     * key; startFingerprintAuth applies the same three checks.
     */
    private void setupKeyboard() {
        visualKeyboardView.addListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintSupport.isSupported((Context) this)) {
            if (FingerprintKeys.getKey() != null) {
                visualKeyboardView.setFingerprintEnabled(true);
            }
        }
    }


    @SuppressWarnings("RedundantIfStatement")
    private boolean isSessionExpired() {
        // Strictly greater than, so exactly 60000 ms is not expired, matching the inclusive bound
        // in timeoutRunnable.
        if (elapsedSinceStart() > 60*1000) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Needs a message id in the session. A successful fetch stores the request in authResponse and
     * shows the reex dialog when meta maps "contexte" to "reex"; errors are only logged, so
     * authResponse stays null.
     */
    private void checkReexContext() {
        String messageId = session.getMessageId();

        if (messageId != null) {
            new AuthRequestHelper(this).fetchAuthRequest(pushMessage, messageId, new PushCallback() {

                @Override
                public void onSuccess(AuthRequest response) {
                    AuthActivity.this.authResponse = response;
                    Map<String, String> meta = response.getMeta();
                    if (meta != null) {
                        if (meta.containsKey("contexte")) {
                            if ("reex".equals(meta.get("contexte"))) {
                                showReexDialog();
                            }
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String serverErrorCode, Object errorMessage) {
                    Log.e(TAG, "REEX: ERROR");
                }
            });
        } else {
            showNotificationError();
        }
    }


    private void clearCode() {
        secretCodeView.setText("");
        // Re-evaluates the field's enabled state after it is emptied.
        updateInputState();
    }


    private void showReexDialog() {
       // Confirming rejects the request with the presenter's current reex flag; cancelling leaves
       // the user on the keypad.
       ReexDialog dialog = new ReexDialog(this, new DialogActionListener() {
            @Override
            public void onConfirm() {
                rejectRequest(null, AuthActivity.this.presenter.isReex());
            }

           @Override
           public void onCancel() {

           }
       });

       dialog.show();
    }


    private void startFingerprintAuth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintSupport.isSupported((Context) this)) {
            if (FingerprintKeys.getKey() != null) {
                // The presenter's reex flag becomes the force argument of the fingerprint request.
                requestFingerprintAuth(presenter.isReex());
            }
        }
    }


    /**
     * The session is ended and the timeout loop stopped before the failure screen opens.
     */
    private void exitAuth() {
        session.setActive(false);
        abortAuth();
        Navigator.openAuthFailed(this, true);
    }


    public void lostSecurityCodeClicked(View v) {
        tracker.trackForgotCode();
        Navigator.openFlow(this, FlowType.FORGOT_SECURITY_CODE, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_content_2);
        ButterKnife.bind(this);

        tracker.trackScreenView();

        // Set before the first post so that the first timeout check measures from the request
        // time.
        startTime = session.getRequestTime();

        if (parseNotification()) {
            // Runs only after a successful parse, because the fetch uses pushMessage.
            checkReexContext();
        }

        timeoutHandler = new Handler();
        // The first check runs as soon as the main looper is free, then repeats every 500 ms.
        timeoutHandler.post(timeoutRunnable);

        setupKeyboard();
        setupButtons();

        findSecretCodeView();
        updateInputState();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop that onStop removed, so an expired window is detected on return.
        timeoutHandler.post(timeoutRunnable);
        // Refreshes startTime so the input state below uses the current request time.
        elapsedSinceStart();
        updateInputState();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop while the activity is hidden, so no timeout dialog is built in the
        // background.
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }


    /**
     * Called from onKeyPressed when the fourth digit arrives. showLoading makes isLoading true, so
     * updateInputState disables the field until onRequestSuccess or onRequestError runs.
     */
    public void submitCode() {
        String code = secretCodeView.getText();
        presenter.authenticate(code, pushMessage, authResponse);
        showLoading();
    }


    /** The request is accepted: the success screen, without the timeout loop. */
    @Override
    protected void onRequestSuccess(int requestCode, String output) {
        dismissDialog();
        // Finishes this activity and stops the loop before the validated screen opens.
        abortAuth();
        Navigator.openAuthValidated(this, true);
    }


    /** A code the token refused may be typed again; any other failure ends the request. */
    @Override
    protected void onRequestError(int requestCode, String errorType, String errorCode, String message, Exception error) {
        if (requestCode == AuthPresenter.WRONG_CODE) {
            onAuthError(requestCode, errorCode, errorType, message, error);
        } else {
            onAuthFailed(requestCode, message);
        }
    }


    /**
     * Ends the session and opens the failure screen; the arguments do not change that path.
     */
    protected void onAuthFailed(int errorMessageId, String errorMessage) {
        exitAuth();
    }


    @Override
    public void updateInputState() {
        if (isLoading() || isSessionExpired()) {
            secretCodeView.setEnabled(false);
        } else {
            secretCodeView.setEnabled(true);
        }
    }


    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter(this);
    }


    /**
     * The typed digits are cleared before the attempt dialog, so the user retypes all four.
     */
    protected void onAuthError(int httpStatus,
                               String errorCode,
                               String errorTitle,
                               String errorMessage,
                               Exception error) {
        clearCode();
        onWrongCode();
    }


    /**
     * Null client or message ids become empty strings. If the helper accepts, a non-cancelable
     * fingerprint dialog is shown with this activity as its listener; if it errors, the error
     * counts as one failed attempt.
     */
    public void requestFingerprintAuth(boolean force) {
        tracker.trackFingerprint();
        String clientId = "";
        String messageId = "";

        if (pushMessage != null) {
            clientId = pushMessage.getClientId();
            clientId = clientId == null ? "" : clientId;
            messageId = pushMessage.getMessageId();
            messageId = messageId == null ? "" : messageId;
        }

        AuthRequestHelper sessionHelper = new AuthRequestHelper(this);
        sessionHelper.acceptWithFingerprint(authResponse, clientId, messageId, force, new AuthRequestHelper.Callback() {
            @Override
            public void onSuccess() {
                FingerprintDialogFragment fragment =
                        new FingerprintDialogFragment();
                // The key comes from a provider built on a fixed key alias.
                fragment.setKeyProvider(new FingerprintKeyProvider("fr.mivaro.idn.fingerprint_authentication_key").getKey());

                fragment.setListener(AuthActivity.this);

                fragment.setCancelable(false);

                AuthActivity.this.displayDialogFragment(fragment, "FingerprintAuthDialogFragment");
            }

            @Override
            public void onError(int errorCode, String serverErrorCode, Object errorMessage) {
                onWrongFingerprint();
            }
        });
    }

    @Override
    public BaseActivity asAuthListener() {
        return this;
    }


    @Override
    public void onCryptoAuthenticated(FingerprintManager.CryptoObject crypto) {
    }


    @Override
    public void onAuthCancelled() { }


    /**
     * Key 1 appends a digit only while fewer than 4 are typed, key 2 deletes the last digit, and
     * key 3 starts fingerprint. For example, "127" plus digit 5 gives "1275", which completes and
     * submits; further digits are ignored at length 4.
     */
    @Override
    public void onKeyPressed(int key, int number) {
        String code = secretCodeView.getText();
        boolean completed = false;
        if (key == 1) {
            if (code.length() < 4) {
                code = code + number;
                completed = code.length() == 4;
            }
        } else if (key == 2) {
            if (code.length() > 0) {
                code = code.substring(0, code.length() - 1);
            }
        } else if (key == 3) {
            startFingerprintAuth();
        }

        // The text is rewritten for every key, including unchanged cases.
        secretCodeView.setText(code);

        if (completed) {
           submitCode();
        }
    }


    /**
     * Null ids become empty strings; a successful reject ends the session and returns home.
     */
    public void rejectRequest(View v, boolean isReex) {
        tracker.trackReject();

        String clientId = "";
        String messageId = "";

        if (pushMessage != null) {
            clientId = pushMessage.getClientId();
            clientId = clientId == null ? "" : clientId;
            messageId = pushMessage.getMessageId();
            messageId = messageId == null ? "" : messageId;
        }

        AuthRequestHelper sessionHelper = new AuthRequestHelper(this);
        sessionHelper.reject(authResponse, clientId, messageId, isReex, new AuthRequestHelper.Callback() {
            @Override
            public void onSuccess() {
                AuthActivity.this.openHome();
            }

            @Override
            public void onError(int errorCode, String serverErrorCode, Object errorMessage) {

            }
        });
    }
}
