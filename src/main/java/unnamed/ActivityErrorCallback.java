package unnamed;

import android.app.Activity;

import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Default presenter callback that shows errors, loaders and maintenance screens on the given
 * activity.
 */
public class ActivityErrorCallback implements PresenterCallback {
    public final Activity activity;
    public final BaseViewModel viewModel;

    public void showGenericError() {
        PvidNavigator.showError(this.activity, null, 2131886947, new ActivationCodeListener(11, this.activity));
    }

    public ActivityErrorCallback(Activity activity, BaseViewModel baseViewModel) {
        this.activity = activity;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onSuccess(Response response) {
        BitUtil.defaultOnSuccess(this, response);
    }

    /**
     * Tags analytics with the user tag id, using an empty string when the form or id is absent,
     * then resets the session and clears it.
     */
    public void retryAction(ErrorResponse errorResponse) {
        Activity host = this.activity;
        BaseViewModel baseViewModel = this.viewModel;
        String userTagId = "";
        RegistrationForm registrationForm = baseViewModel.session.registrationForm;
        if (!(registrationForm == null || registrationForm.userTagId == null)) {
            userTagId = registrationForm.userTagId;
        }
        AnalyticsTracker.setIdentifiedVisitor(userTagId);
        try {
            NavigationHelper.resetSession(host, baseViewModel, false);
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            PvidNavigator.showError(host, e, 2131886947, null);
        }
        SessionCleaner.clear();
    }

    @Override
    public final void onMaintenance(Response response) {
        PvidNavigator.showMaintenance(this.activity, ((ErrorResponse) response).maintenanceError, new MaintenanceAction(this.activity));
    }

    @Override
    public final void onResult(Object obj) {
        BitUtil.defaultOnResult(this, obj);
    }

    /**
     * The generic overloads cast to ErrorResponse, so a response of any other type throws
     * ClassCastException.
     */
    @Override
    public void retryAction(Response response) {
        retryAction((ErrorResponse) response);
    }

    @Override
    public void onEvent(Response response) {
        onEvent((ErrorResponse) response);
    }

    @Override
    public void onCancel(Response response) {
        onCancel((ErrorResponse) response);
    }

    public void onEvent(ErrorResponse errorResponse) {
        BitUtil.defaultOnEvent(this, errorResponse);
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onCancel(ErrorResponse errorResponse) {
    }

    @Override
    public void onFailure(Response response) {
        showGenericError();
    }

    @Override
    public final void onDismissLoading(Response response) {
        PvidNavigator.dismissLoading(this.activity);
    }

    @Override
    public final void onHideLoader(Response response) {
        PvidNavigator.hideLoader(this.activity);
    }

    @Override
    public final void onShowErrorDialog(Response response) {
        PvidNavigator.showErrorDialog(this.activity, 2131886947, new IndexedAction(8, this.activity), null);
    }

    @Override
    public final void onOpenOnboarding(Response response) {
        TrackingState trackingState = TrackingState.getInstance();
        // Tracking is moved to the onboarding screen with no section before the error is shown.
        trackingState.chapter1 = "onboarding";
        trackingState.chapter2 = null;
        PvidNavigator.showError(this.activity, null, 2131886947, new IndexedCallback(8, this.activity));
    }
}
