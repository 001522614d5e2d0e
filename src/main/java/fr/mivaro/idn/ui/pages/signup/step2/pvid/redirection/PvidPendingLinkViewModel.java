package fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.Event;
import unnamed.Response;

/**
 * Publishes link results only; it holds no services.
 */
public final class PvidPendingLinkViewModel extends BaseViewModel {
  public final Event<Response> linkEvent = new Event<>();
}
