package fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActivationCode;
import unnamed.Event;
import unnamed.LoadingState;
import unnamed.ActivationManager;
import unnamed.SingleLiveEvent;

/**
 * The created activation code is published through activationCodeState.
 */
public class PvidActivationCodeCreationViewModel extends BaseViewModel {
  public final Event<ActivationCode> activationCodeState = new Event<>();
  /** Where the creation of the chosen code stands: loading, then success or the error. */
  public final SingleLiveEvent<LoadingState> creationState = new SingleLiveEvent<>();
  public ActivationManager pvidService;
}
