package fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection;

import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActivationManager;
import unnamed.ActivationResult;
import unnamed.Event;
import unnamed.Response;

/**
 * Publishes link results only: the video proofing session, with the provider page to open.
 */
public final class PvidPendingLinkViewModel extends BaseViewModel {
  public final Event<Response> linkEvent = new Event<>();
  public ActivationManager pvidService;

  /**
   * Asks for the video proofing session (GET /proof/pvid). The result is kept in the sign-up
   * session before it goes out on linkEvent, so observers find it there; an activation token the
   * backend refuses is posted as code 16.
   */
  public final void sendLink() {
    try {
      ActivationResult result = pvidService.fetchActivation(accountRepository.registrationForm.seresId);
      signupFlowState.pvidData = result;
      linkEvent.post(Response.success(result));
    } catch (ActivationTokenNotAuthorizedError e) {
      linkEvent.post(new Response(16));
    } catch (Exception e) {
      linkEvent.post(Response.failure(e));
    }
  }
}
