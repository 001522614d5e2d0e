/*
 * Asks the repository for an SMS code and reports the outcome as a one-shot event. The event
 * carries either a success response with no data or a response built from the thrown exception.
 */
package fr.mivaro.idn.ui.pages.repairing.smsotp.intro;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.SingleLiveEvent;
import unnamed.Response;
import unnamed.SmsOtpRepository;

public class SmsOtpIntroViewModel extends BaseViewModel {

    public SmsOtpRepository repository;

    public final SingleLiveEvent<Response> introState = new SingleLiveEvent<>();

    /** Sends the code by SMS; runs off the main thread. */
    public void sendOtp() {
        // Any exception, runtime ones included, ends up as an error response, so the screen always
        // gets an answer.
        try {
            repository.requestOtp();
            // Posted rather than set because this runs off the main thread.
            introState.postValue(new Response<>(Response.Status.SUCCESS, null, null));
        } catch (Exception e) {
            introState.postValue(new Response<>(e));
        }
    }
}
