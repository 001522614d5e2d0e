package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.os.Handler;
import android.os.Looper;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.DnsResolverImpl;
import unnamed.LiveValue;
import unnamed.Response;
import unnamed.ResendRunnable;
import unnamed.SignupFlowState;
import unnamed.SignupRepository;

public class EmailVerifViewModel extends BaseViewModel {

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

    /**
     * Flag marking whether the resend cycle has started; nothing in this class reads or sets it.
     */
    public boolean resendStarted = false;

    public final void startResendTimer() {
        ResendRunnable runnable = new ResendRunnable(7, this);

        // The resend runnable fires once after 15 seconds (15000 ms); posting again stacks a
        // second timer.
        handler.postDelayed(runnable, 15000L);
    }
}
