package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.Date;

import unnamed.Event;
import unnamed.IdentityApi2;
import unnamed.ModeRepository;
import unnamed.ProofState;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * dateState and dateEvent are separate Events and are observed separately: dateState carries the
 * days the postman can come, dateEvent the booking of the chosen day.
 */
public class PostmanMeetingDateSelectionViewModel extends BaseViewModel {
  public final Event<Response> dateState = new Event<>();
  public final Event<Response> dateEvent = new Event<>();
  public IdentityApi2 service;
  public SignupFlowState session;
  public ModeRepository modeRepository;

  /** The days the postman can come to the meeting's zip code (GET calendar). */
  public final void loadAvailableDates() {
    try {
      dateState.post(Response.success(modeRepository.getCalendar(session.postmanMeeting.address.zipCode)));
    } catch (Exception e) {
      dateState.post(Response.failure(e));
    }
  }

  /**
   * The meeting starts at the beginning of the chosen day in the device time zone; where a
   * daylight-saving gap skips midnight, the calendar moves it to the first hour that exists.
   */
  public static Date startOfDay(CalendarDay day) {
    return day.getCalendar().getTime();
  }

  /** Books the postman's visit at the chosen address and day (POST postmanMeeting). */
  public final void bookMeeting() {
    try {
      ProofState meeting = session.postmanMeeting;
      ProofState proof = modeRepository.bookPostmanMeeting(meeting.address, meeting.dateMeeting);
      dateEvent.post(Response.success(proof));
    } catch (Exception e) {
      dateEvent.post(Response.failure(e));
    }
  }
}
