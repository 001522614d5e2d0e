/*
 * Holds the observable channels and collaborators of the identity summary page, with no logic of
 * its own. summaryState carries a LoadingState, while verificationEvent and errorEvent carry
 * Response values. The four collaborator fields are public and left unset here, so they are
 * assigned from outside.
 */
package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.IdentityApi2;
import unnamed.Event;
import unnamed.ActivationManager;
import unnamed.LoadingState;
import unnamed.Response;
import unnamed.SignupFlowState;
import unnamed.SignupRepository;

public class IdentitySummaryViewModel extends BaseViewModel {
  public final Event<LoadingState> summaryState = new Event<>();
  public final Event<Response> verificationEvent = new Event<>();
  public final Event<Response> errorEvent = new Event<>();
  public IdentityApi2 service;
  public ActivationManager identityStore;
  public SignupFlowState session;
  public SignupRepository repository;
}
