package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

/**
 * Screen that starts an authentication request held by the view model and offers accept and reject
 * actions; without a pending request it shows a retry error instead.
 */
public class AuthFragment extends BaseFragment2 {
    public AuthView binding;
    public AuthRequest request;
    public AuthViewModel viewModel;

    public static final int INITIAL_VALUE = 0x0;

    /**
     * The enabled back-press callback answers the request with acceptOrReject(true) rather than
     * leaving it unanswered.
     */
    public final Switchable backPressedCallback = new Switchable(true) {
        @Override
        public final void update() {
            AuthFragment.this.viewModel.acceptOrReject(true);
        }
    };

    public final void startAuthentication() {
        AuthContext info = this.viewModel.buildAuthInfo();
        // The request pairs the session's request info with freshly built auth info; the method
        // decides which analytics chapter is tracked.
        this.viewModel.authContext = info;
        this.request = new AuthRequest(this.viewModel.session.request, info);
        if (this.request.method == AuthType.QR_CODE) {
            String label = this.request.authContext.label;
            // A null label is tracked as an empty string so the analytics call always receives a
            // value.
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
        requireActivity().C.a(this,  this.backPressedCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = new AuthView(requireContext());
        return this.binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before the session check, since both branches depend on it.
        this.viewModel = new ViewModelFactory(this).get(AuthViewModel.class);
        if (this.viewModel.session.pendingRequest != null) {
            startAuthentication();
            // Observers use the view lifecycle owner so callbacks stop when the view is destroyed,
            // not the fragment.
            this.viewModel.authRepository.state.observe(getViewLifecycleOwner(), new AuthStateObserver(this, null, this.viewModel));
            this.viewModel.result.observe(getViewLifecycleOwner(), new AuthResultObserver(this, 0));
            AuthViewModel authViewModel = this.viewModel;
            TaskExecutors executors = TaskExecutors.getInstance();
            TaskHandle handle = new TaskHandle();
            // The view model task runs on the background executor, off the main thread.
            executors.background().execute(new ViewModelTask(authViewModel, executors, handle));
            this.binding.actions.primaryButton.setOnClickListener(new IndexClickListener(15, this));
            this.binding.actions.secondaryButton.setOnClickListener(new FragmentClickListener(15, this));
            return;
        }
        // No pending request: show an error with a retry action
        PvidNavigator.showError(requireActivity(), new UnknownError(), R.string.button_retry, new ErrorRetryAction(12, this));
    }

}
