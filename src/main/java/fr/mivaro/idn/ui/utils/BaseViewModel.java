package fr.mivaro.idn.ui.utils;

import androidx.lifecycle.ViewModel;

import unnamed.AccountRepository;
import unnamed.ActivationRepository;
import unnamed.AuthRepository;
import unnamed.NotificationHelper;
import unnamed.PairingRepository;
import unnamed.PreferenceStore;
import unnamed.SignupFlowState;
import unnamed.VerificationMode;

/**
 * Base of the app's view models: the app's component injects what the screens and the router
 * read.
 */
public class BaseViewModel extends ViewModel {
    public PreferenceStore preferences;
    public AccountRepository accountRepository;
    public PairingRepository pairingRepository;
    public AuthRepository authRepository;
    public ActivationRepository activationRepository;
    public NotificationHelper notificationHelper;
    /** The sign-up in progress, shared by its steps. */
    public SignupFlowState signupFlowState;

    /** Remembers that the user forgot the secret code, until a new one is created. */
    public void setSecretCodeForgotten(boolean forgotten) {
        preferences.sharedPreferences.edit().putBoolean("SECRET_CODE_FORGOTTEN", forgotten).apply();
    }

    /** The account page where a forgotten secret code is reset. */
    public String getResetUrl() {
        return "https://account-portal.example/my-account";
    }

    /**
     * How the identity was verified, from its proof's type ("lre", "pvid", "office", "rdv"); null
     * when there is no proof or its type is another.
     */
    public VerificationMode getVerificationMode() {
        String type = accountRepository.registrationForm.proof.type;
        if (type == null) {
            return null;
        }
        switch (type) {
            case "lre":
                return VerificationMode.VERIDFICATION_MODE_LRE;
            case "pvid":
                return VerificationMode.VERIFICATION_MODE_PVID;
            case "office":
                return VerificationMode.VERIFICATION_MODE_POST_OFFICE;
            case "rdv":
                return VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN;
            default:
                return null;
        }
    }
}
