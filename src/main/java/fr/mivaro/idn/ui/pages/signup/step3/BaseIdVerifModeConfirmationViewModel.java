package fr.mivaro.idn.ui.pages.signup.step3;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ConfirmationHelper;
import unnamed.Event;
import unnamed.ModeRepository;
import unnamed.ProofState;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Shared base for step-3 confirmation pages; it publishes confirmations through confirmEvent and
 * the reloaded proof through codeVerification.
 */
public class BaseIdVerifModeConfirmationViewModel extends BaseViewModel {
  public final Event<Response> confirmEvent = new Event<>();
  public final Event<Response> codeVerification = new Event<>();
  public SignupFlowState session;
  public ConfirmationHelper confirmationHelper;
  public ModeRepository modeRepository;

  // Falls back to the proof stored in the signup data when none was selected in the session.
  public final ProofState getProof() {
    ProofState proof = session != null ? session.proofData : null;
    if (proof != null) {
      return proof;
    }
    return accountRepository.registrationForm.proof;
  }

  public final ProofState getPrestation() {
    return getProof();
  }

  /** Reloads the proof in the background, to follow the verification's progress. */
  public void refresh() {
    new Thread(new unnamed.ConfirmationRunnable(this, 1)).start();
  }

  public final void resendCode() {
    try {
      if (confirmationHelper == null) {
        confirmationHelper = new ConfirmationHelper(modeRepository);
      }
      confirmationHelper.confirm();
      confirmEvent.post(Response.success());
    } catch (Exception e) {
      confirmEvent.post(Response.failure(e));
    }
  }

  public final void reloadProof() {
    try {
      codeVerification.post(Response.success(modeRepository.getProof()));
    } catch (Exception e) {
      codeVerification.post(Response.failure(e));
    }
  }
}
