/*
 * Extends the shared step-3 confirmation view model with a second Response channel, confirmEvent2,
 * and an IdentityApi2 handle.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation;

import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

import unnamed.IdentityApi2;
import unnamed.Event;
import unnamed.Response;

public class PostmanMeetingConfirmationViewModel extends BaseIdVerifModeConfirmationViewModel {
  public final Event<Response> confirmEvent2 = new Event<>();
  public IdentityApi2 service;
}
