/*
 * Turns the outcome of a country-list request into view and dialog updates for a country selection
 * screen. onStart switches the view's loading state on. Blocked, failure, maintenance, network,
 * success and unknown-error outcomes switch it off, and every outcome except success then shows a
 * dialog through PvidNavigator. Cancel, empty and notice are passed to shared PresenterCallbacks
 * helpers together with this observer.
 */
package unnamed;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.ui.pages.countryselection.CountrySelectionViewModel;

import java.util.List;

public final class CountrySelectionObserver implements PresenterCallback {
  public final MessageDialog fragment;

  public final CountryView view;

  public final CountrySelectionViewModel viewModel;

  public CountrySelectionObserver(
      MessageDialog messageDialog, CountryView countryView, CountrySelectionViewModel countrySelectionViewModel) {
    this.fragment = messageDialog;
    this.view = countryView;
    this.viewModel = countrySelectionViewModel;
  }

  @Override // unnamed.PresenterCallback
  public final void onBlocked(Response senderResponse) {
    // Loading is cleared before the blocked dialog opens.
    this.view.setLoading(false);
    MessageDialog messageDialog = fragment;
    ItemClickHandler itemClickListener = new ItemClickHandler(18, messageDialog);
    PvidNavigator.showBlockedDialog(messageDialog.requireActivity(), 2131886673, itemClickListener, null);
  }

  @Override // unnamed.PresenterCallback
  public final void onCancel(Object obj) {
    // Delegating with this observer lets the shared helper call back into the other handlers here.
    PresenterCallbacks.forwardCancel(this, obj);
  }

  @Override // unnamed.PresenterCallback
  public final void onEmpty(Response senderResponse) {
    PresenterCallbacks.forwardEmpty(this, senderResponse);
  }

  @Override // unnamed.PresenterCallback
  public final void onFailure(Response senderResponse) {
    this.view.setLoading(false);
    PvidNavigator.showFailure(this.fragment, this.viewModel);
  }

  @Override // unnamed.PresenterCallback
  public final void onMaintenance(Response senderResponse) {
    this.view.setLoading(false);
    // The maintenance details come from the response and are shown with an action that returns to
    // this screen.
    MaintenanceError val = senderResponse.maintenanceError;
    MessageDialog messageDialog = fragment;
    PvidNavigator.showMaintenance(messageDialog.requireActivity(), val, new ReturnToScreenAction(messageDialog));
  }

  @Override // unnamed.PresenterCallback
  public final void onNetworkFailure(Response senderResponse) {
    this.view.setLoading(false);
    PvidNavigator.showNetworkError(this.fragment);
  }

  @Override // unnamed.PresenterCallback
  public final void onNotice(Response senderResponse) {
    PresenterCallbacks.forwardNotice(this, senderResponse);
  }

  @Override // unnamed.PresenterCallback
  public final void onRequirements(Response senderResponse) {
    // Unlike the other outcomes, this one leaves the loading state unchanged.
    PvidNavigator.showRequirements(this.fragment.requireActivity());
  }

  @Override // unnamed.PresenterCallback
  public final void onStart(Response senderResponse) {
    this.view.setLoading(true);
  }

  @Override // unnamed.PresenterCallback
  public final void onSuccess(Response senderResponse) {
    CountryView countryView = this.view;
    countryView.setLoading(false);
    // The payload is cast to a raw List, so a successful response must carry the country list in
    // data.
    countryView.setCountries((List) senderResponse.data);
  }

  @Override // unnamed.PresenterCallback
  public final void onUnknownError(Response senderResponse) {
    this.view.setLoading(false);
    fr.mivaro.idn.core.errors.UnknownError val = senderResponse.unknownError;
    MessageDialog messageDialog = fragment;
    RetryHandler retryHandler = new RetryHandler(20, messageDialog);
    // The unknown error from the response is shown with a retry handler built on the same dialog.
    PvidNavigator.showUnknownError(messageDialog.requireActivity(), val, 2131886673, retryHandler);
  }
}
