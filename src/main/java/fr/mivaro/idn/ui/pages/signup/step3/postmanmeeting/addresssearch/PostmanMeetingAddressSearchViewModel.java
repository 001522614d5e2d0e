package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Search results are published through searchEvent.
 */
public class PostmanMeetingAddressSearchViewModel extends BaseViewModel {
  public final Event<Response> searchEvent = new Event<>();
  public ApiService service;
  public SignupFlowState session;
}
