/*
 * Shows a pending authentication request and ties its buttons, back press and expiry to an
 * AuthViewModel. In onViewCreated, if the session's request has not expired, it builds the auth
 * context, records an analytics view, observes auth state and results for the view's lifetime, and
 * starts an expiry task on the disk IO executor. Otherwise it shows an error with a retry action.
 * The fragment keeps the expiry task's CancellationSignal so that cancelPending can stop it.
 * binding must be created in onCreateView before onViewCreated uses it.
 */
package unnamed;

import fr.mivaro.idn.R;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

public class AuthFragment extends BaseFragment2 implements CancellableScreen {
    public AuthRequestView binding;
    public AuthRequest request;
    public AuthViewModel viewModel;
    /** Cancels the wait for the request's expiry. */
    public CancellationSignal handle;

    public static final int INITIAL_VALUE = 0x0;

    /**
     * The enabled back-press callback answers the request with refuse(true) rather than
     * leaving it unanswered.
     */
    public final Switchable backPressedCallback = new Switchable(true) {
        @Override
        public final void update() {
            AuthFragment.this.viewModel.refuse(true);
        }
    };

    /**
     * Stores the freshly built context on the view model so that later steps read the same
     * instance. The analytics chapter depends on the request method: QR_CODE logs "qr_code" and
     * every other method logs "services". A null label is sent as an empty string.
     */
    public final void startAuthentication() {
        AuthContext info = this.viewModel.buildAuthInfo();
        this.viewModel.authContext = info;
        this.request = new AuthRequest(this.viewModel.session.request, info);
        if (this.request.method == AuthType.QR_CODE) {
            String label = this.request.authContext.label;
            AnalyticsTracker.trackViewWithChapters("demande_authentification", "authent", "qr_code", label != null ? label : "");
        } else {
            String label = this.request.authContext.label;
            AnalyticsTracker.trackViewWithChapters("demande_authentification", "authent", "services", label != null ? label : "");
        }
        this.binding.setAuthRequestMeta(info);
        this.viewModel.buildAuthInfo().toString();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Because the fragment is passed as the lifecycle owner, the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = new AuthRequestView(requireContext());
        return this.binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must be obtained before the expiry check, since the check reads its
        // session.
        this.viewModel = new ViewModelFactory(this).get(AuthViewModel.class);
        if (!this.viewModel.session.request.isExpired()) {
            startAuthentication();
            // Both observers are bound to the view lifecycle, so they stop receiving updates when
            // the view is destroyed.
            this.viewModel.session.authState.observe(getViewLifecycleOwner(), new AuthResultHandler(this, null, this.viewModel));
            this.viewModel.result.observe(getViewLifecycleOwner(), new AuthResultObserver(this, 0));
            AuthViewModel authViewModel = this.viewModel;
            ArchTaskExecutor executors = ArchTaskExecutor.getInstance();
            // The signal is created before the task starts, so cancelPending can stop the wait as
            // soon as the task is queued.
            this.handle = new CancellationSignal();
            executors.executeOnDiskIO(new AuthExpiryTask(authViewModel, executors, this.handle));
            this.binding.getBinding().primaryButton.setOnClickListener(new IndexClickListener(15, this));
            this.binding.getBinding().secondaryButton.setOnClickListener(new ClickDispatcher(15, this));
            return;
        }
        // No pending request: show an error with a retry action
        PvidNavigator.showError(requireActivity(), new UnknownError(), R.string.button_retry, new ErrorRetryAction(12, this));
    }

    /** The request's dialogs close: the expiry wait stops. */
    @Override
    public final void cancelPending() {
        // handle is still null when the request had already expired or the view was never created,
        // so cancelling is skipped in those cases.
        if (this.handle != null) {
            this.handle.cancel();
        }
    }

}
