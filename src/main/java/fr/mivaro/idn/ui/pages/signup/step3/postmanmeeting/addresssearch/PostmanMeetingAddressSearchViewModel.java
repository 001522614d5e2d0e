/*
 * Looks up postal addresses for the postman meeting through ModeRepository on a background thread.
 * Each outcome goes out on searchEvent as a Response: the suggestions, or the caught exception.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.Event;
import unnamed.IdentityApi2;
import unnamed.ModeRepository;
import unnamed.Response;
import unnamed.SignupFlowState;

public class PostmanMeetingAddressSearchViewModel extends BaseViewModel {
  public final Event<Response> searchEvent = new Event<>();
  public IdentityApi2 service;
  public SignupFlowState session;
  public ModeRepository modeRepository;

  /** Looks the query up (GET addresses) in the background and posts the suggestions. */
  public final void search(String query) {
    // Each call starts its own thread. Calls made close together run concurrently, so their posts
    // can arrive in any order.
    new Thread(() -> {
      try {
        searchEvent.post(Response.success(modeRepository.searchAddresses(query)));
      } catch (Exception e) {
        // Any exception from the lookup, including a null modeRepository, is posted as a failure
        // rather than thrown.
        searchEvent.post(Response.failure(e));
      }
    }).start();
  }
}
