/*
 * Error callback for the website registration entry point. Every failure, whatever its timestamps,
 * ends in showGenericError, which here opens the entrypoint's destination through PvidNavigator
 * instead of showing a message.
 */
package unnamed;

import android.app.Activity;

import fr.mivaro.idn.entrypoints.deeplinks.LinWebsiteAppEntrypoint;
import fr.mivaro.idn.entrypoints.deeplinks.LinWebsiteRegisterViewModel;

public final class LinWebsiteRegisterPresenter extends ActivityErrorCallback {
   public final LinWebsiteAppEntrypoint entrypoint;

   public LinWebsiteRegisterPresenter(LinWebsiteAppEntrypoint entrypoint, Activity activity, LinWebsiteRegisterViewModel viewModel) {
      super(activity, viewModel);
      this.entrypoint = entrypoint;
   }

   @Override
   public final void onFailure(Timestamps timestamps) {
      this.showGenericError();
   }

   @Override
   public final void showGenericError() {
      LinWebsiteAppEntrypoint entrypoint = this.entrypoint;
      PvidNavigator.open(entrypoint, entrypoint.destination);
   }
}
