package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.os.Handler;
import android.os.Looper;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.DnsResolverImpl;
import unnamed.EmailResponse;
import unnamed.LiveValue;
import unnamed.Response;
import unnamed.SignupFlowState;
import unnamed.SignupRepository;

public class EmailVerifViewModel extends BaseViewModel {

    /** The help page opened from the e-mail verification screen. */
    public static final String HELP_URL = "https://help.identity.example/kb/guide/fr/verifier-mon-adresse-e-mail";

    public SignupRepository repository;

    public SignupFlowState signupFlowState;

    public DnsResolverImpl dnsResolver;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the timer.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final LiveValue<Boolean> resendEnabled = new LiveValue<>();

    public final LiveValue<Response> response = new LiveValue<>();

    /** Set once the backend reports the address as verified. */
    public final LiveValue<Boolean> verifiedEvent = new LiveValue<>();

    /** Set when the screen is gone, so the checks still running stop. */
    public boolean destroyed;

    /**
     * Flag marking whether the resend cycle has started; nothing in this class reads or sets it.
     */
    public boolean resendStarted = false;

    public final void startResendTimer() {
        Runnable runnable = () -> new Thread(this::checkEmailVerified).start();

        // The check runs once after 15 seconds (15000 ms); posting again stacks a second timer.
        handler.postDelayed(runnable, 15000L);
    }

    /** Asks the backend whether the address is verified yet; if not, checks again later. */
    public final void checkEmailVerified() {
        if (destroyed) {
            return;
        }
        try {
            EmailResponse email = repository.getEmail();
            if (email.emailValidated) {
                verifiedEvent.postValue(true);
                return;
            }
        } catch (Exception e) {
            // The next check tries again.
        }
        handler.post(this::startResendTimer);
    }

    /** Asks the backend to send the verification e-mail. */
    public final void sendVerificationEmail() {
        try {
            repository.updateEmail();
            response.postValue(Response.success());
        } catch (Exception e) {
            response.postValue(Response.error(e));
        }
    }
}
