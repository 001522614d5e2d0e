package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.IdentityService;
import unnamed.IdentitySummary;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Summary, verification and error results each go out on their own Event, so observers can react
 * to each separately.
 */
public class IdentitySummaryViewModel extends BaseViewModel {
  public final Event<IdentitySummary> summaryState = new Event<>();
  public final Event<Response> verificationEvent = new Event<>();
  public final Event<Response> errorEvent = new Event<>();
  public ApiService service;
  public IdentityService identityStore;
  public SignupFlowState session;
}
