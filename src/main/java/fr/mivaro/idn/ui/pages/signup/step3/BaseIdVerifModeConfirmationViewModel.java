package fr.mivaro.idn.ui.pages.signup.step3;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ConfirmationHelper;
import unnamed.Event;
import unnamed.ProofState;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Shared base for step-3 confirmation pages; it publishes confirmations through confirmEvent.
 */
public class BaseIdVerifModeConfirmationViewModel extends BaseViewModel {
  public final Event<Response> confirmEvent = new Event<>();
  public SignupFlowState session;
  public ConfirmationHelper confirmationHelper;

  // Falls back to the proof stored in the signup data when none was selected in the session.
  public final ProofState getProof() {
    // Reads from this.session, which must be set before this call or it throws.
    SignupFlowState session = this.session;
    ProofState proof = session.proof;
    if (proof != null) {
      return proof;
    }
    return session.signupData.proof;
  }
}
