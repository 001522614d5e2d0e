/*
 * Observes Response updates for the PVID birthplace screen and turns each one into view changes.
 * LOADING turns the view's loading state on, SUCCESS turns it off and passes the returned list to
 * setSelectedCountryFromList, and any other status turns it off and shows an error: through
 * PvidNavigator for a MaintenanceError and through ModesObserver otherwise.
 */
package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

import java.util.List;

public final class PvidBirthplacePresenter implements Observer<Response>
{
  public final PvidBirthplaceFragment fragment;

  public final PvidBirthplaceView view;

  public final PvidBirthplaceViewModel viewModel;


  /**
   * Each collaborator is checked with Kotlin's non-null parameter check, which throws on null; the
   * view is checked under the name pvidBirthplaceView.
   */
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
  public final void onChanged(Response response) {
    // A null emission is ignored and leaves the loading state unchanged.
    if (response == null) {
      return;
    }
    switch (response.status) {
      case LOADING:
        onLoading(response);
        return;
      case SUCCESS:
        onCountriesLoaded(response);
        return;
      // Every status other than LOADING and SUCCESS is handled as an error; a null status throws
      // from the switch.
      default:
        if (response.error instanceof MaintenanceError) {
          onMaintenanceError(response);
        } else {
          onUnknownError(response);
        }
    }
  }

  public final void onCountriesLoaded(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    // The payload is cast to a raw List with no check on its elements.
    this.view.setSelectedCountryFromList((List)response.data);
  }

  public final void onMaintenanceError(Response response)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity
    // when the error arrives.
    PvidNavigator.showError(this.fragment.requireActivity(), (MaintenanceError) response.error, null);
  }

  public final void onLoading(Response response)
  {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(true);
  }

  public final void onUnknownError(Response response) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "request");
    this.view.setLoading(false);
    ModesObserver.showError(this.fragment, response);
  }
}
