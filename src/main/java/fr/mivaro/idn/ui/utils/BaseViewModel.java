package fr.mivaro.idn.ui.utils;

import androidx.lifecycle.ViewModel;

import unnamed.AccountRepository;
import unnamed.ActivationRepository;
import unnamed.AuthRepository;
import unnamed.NotificationHelper;
import unnamed.PairingRepository;
import unnamed.PreferenceStore;
import unnamed.SignupFlowState;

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
}
