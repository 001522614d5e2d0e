package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * dateState and dateEvent are separate Events and are observed separately.
 */
public class PostmanMeetingDateSelectionViewModel extends BaseViewModel {
  public final Event<Response> dateState = new Event<>();
  public final Event<Response> dateEvent = new Event<>();
  public ApiService service;
  public SignupFlowState session;
}
