/*
 * Dispatches a button click to one of three screens, chosen by the type code given at
 * construction: the target is cast to the screen class that type expects, the click is reported to
 * analytics, and then that screen's action runs. Any type other than 0, 1 or 17 ignores the click,
 * and a target of the wrong class makes the cast throw.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

public final class ActionClickListener implements View.OnClickListener{
	public final int type;
	public final Object target;
	
    public ActionClickListener(int type, Object target) {
  		this.type = type;
  		this.target = target;
  	}    
	
	@Override
    public final void onClick(View v) {
		switch (type) {
			case 0: {
				// The back button of the post office map.
				PostOfficeMapFragment fragment = (PostOfficeMapFragment) target;
				AnalyticsTracker.trackClick("back_carte_BP", "mode_de_verification", "choix_du_BP");
				fragment.requireActivity().onBackPressed();
				break;
			}
			case 1: {
				TosFragment fragment = (TosFragment) target;
				AnalyticsTracker.trackTouchWithProvenance("continuer_cgu", "inscription", "cgu", AnalyticsTracker.Provenance.INSCRIPTION);
				TosViewModel viewModel = fragment.viewModel;
				// The loading state is posted before the thread starts, so observers can show
				// progress first; accept then runs off the main thread.
				viewModel.tosEvent.setValue(Response.loading());
				new Thread(viewModel::accept).start();
				break;
			}
			case 17: {
				// The SMS code screen of a re-pairing: its button checks the typed code.
				SmsOtpInputFragment fragment = (SmsOtpInputFragment) target;
				AnalyticsTracker.trackTouchWithChapters("valider_code_OTP", "Reappairage_IDP", "OTP");
				new CallbackRouter(12, fragment).onCodeCompleted((HiddenCodeInput) fragment.binding.views.codeInput);
				break;
			}
		}
    }
}
