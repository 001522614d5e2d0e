package unnamed;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

import java.util.List;

/**
 * Handles request callbacks for the birthplace step, clearing the loading state before each
 * navigation or error.
 */
public final class PvidBirthplacePresenter implements PresenterCallback
{
  public final PvidBirthplaceFragment fragment;

  public final PvidBirthplaceView view;

  public final PvidBirthplaceViewModel viewModel;


  public PvidBirthplacePresenter(PvidBirthplaceFragment pvidBirthplaceFragment,
      PvidBirthplaceView view, PvidBirthplaceViewModel pvidBirthplaceViewModel)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pvidBirthplaceFragment, "pvidBirthplaceFragment");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "pvidBirthplaceView");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pvidBirthplaceViewModel, "pvidBirthplaceViewModel");
    this.fragment=pvidBirthplaceFragment;
    this.view=view;
    this.viewModel=pvidBirthplaceViewModel;
  }

  @Override
  public final void onConnectionError(Response response) {
    // The "request" name appears in any null-parameter error message.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    view.setLoading(false);
    PvidNavigator.handleConnectionError(fragment);
  }

  @Override
  public final void onCountriesLoaded(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    // Assumes response.data holds a List; a different type fails here with ClassCastException.
    this.view.setSelectedCountryFromList((List)response.data);
  }

  @Override
  public final void onMaintenanceError(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    PvidNavigator.handleMaintenanceError(this.fragment, this.viewModel);
  }

  @Override
  public final void onLoading(Response response)
  {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(true);
  }

  @Override
  public final void onNavigate(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    PvidNavigator.navigate(this.fragment, response.destination);
  }

  @Override
  public final void onFailure(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    MaintenanceError error=response.error;
    // A failure response must carry an error, otherwise this check throws before any dialog is
    // shown.
    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
    PvidNavigator.showErrorDialog(this.fragment.requireActivity(), error, new ErrorCallback(this.fragment));
  }

  @Override
  public final void onRetry(Response response) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    // This calls itself with the same response and never returns normally, so it ends in
    // StackOverflowError.
    this.onRetry(response);
  }

  @Override
  public final void onUnknownError(Response response) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    PvidNavigator.handleUnknownError(this.fragment);
  }


  @Override
  public final void onRequestCompleted(Response response) {
    // Delegates to shared default behaviour instead of handling the event here.
    CallbackDefaults.onRequestCompleted(this, response);
  }

  @Override
  public final void onRequestStarted(Response response) {
    CallbackDefaults.onRequestStarted(this, response);
  }

  @Override
  public final void onUnknownResult(Object response) {
    CallbackDefaults.onUnknownResult(this, response);
  }
}
