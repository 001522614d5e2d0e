/*
 * Gives the Pvid error page an errorEvent for Response values and an ActivationManager handle; no
 * logic.
 */
package fr.mivaro.idn.ui.pages.signup.step2.pvid.error;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.Event;
import unnamed.ActivationManager;
import unnamed.Response;

public class PvidErrorViewModel extends BaseViewModel {
  public final Event<Response> errorEvent = new Event<>();
  public ActivationManager pvidService;
}
