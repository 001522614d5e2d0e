/*
 * Routes many unrelated UI and library callbacks through one class. Each method casts the stored
 * target to the type that callback needs and acts on it, so calling a method whose cast does not
 * match the target throws ClassCastException. Only onCancel, invoke and onCodeCompleted read kind
 * to pick a branch; the other methods ignore it. An instance is therefore built for one use with
 * the matching target, and the same instance is never expected to serve two different callbacks.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fr.mivaro.idn.App;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthFragment;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel;

public final class CallbackRouter
          implements ConfirmDialog.Listener,
                     EventStore.Function,
                     SynchronizationGuard.CriticalSection,
                     OnCompleteListener,
                     ValueConsumer,
                     PermissionRequester.Callback,
                     ActionDialog.Listener,
                     HiddenCodeInput.OnCodeCompletedListener,
                     BottomDialog.OnCancelListener,
                     ForgotCodeDialog.ForgotCodeListener,
                     BpDialog.Listener,
                     SelectionList.Listener,
                     SuggestionList.Listener,
                     ListenerGroup.Event
{
          /**
           * Picks the switch branch; this class tests for 10 in onCancel and 9 in onCodeCompleted,
           * and any other value takes the default branch.
           */
          public final int kind;
          /**
           * The object the callback acts on. Its required type depends on which method is invoked,
           * e.g. a Fragment for onCancel or an Activity for onPermissionDenied.
           */
          public final Object target;

          public CallbackRouter(int kind, Object target) {
                    this.kind = kind;
                    this.target = target;
          }

          @Override
          public void onCancel() {
                    // Kind 10 ends the app from the exit confirmation; any other kind comes from a
                    // fatal error screen and does the same.
                    switch (kind) {
                              case 10: {
                                        Fragment fragment = (Fragment) target;
                                        // requireActivity throws IllegalStateException if the
                                        // fragment is no longer attached to an activity.
                                        FeedbackUtils
                                                  .finishAllTasks(fragment.requireActivity());
                                        break;
                              }
                              default: {
                                        Fragment fragment = (Fragment) target;
                                        FeedbackUtils
                                                  .finishAllTasks(fragment.requireActivity());
                                        break;
                              }
                    }
          }

          @Override
          public void accept(Object consumer) {
                    // Target must hold the Exception to deliver; the consumer receives it through
                    // its drmSessionManagerError method.
                    Exception error = (Exception) target;
                    ((DrmSessionEventListener.EventDispatcher) consumer).drmSessionManagerError(error);
          }

          /**
           * Treats every cursor row as one batch of dropped events: column 0 is the count and
           * column 1 is the log source. For example, a row holding 5 and a source name records 5
           * drops under that name with reason MESSAGE_TOO_OLD. An empty cursor records nothing,
           * and the method always returns null.
           */
          @Override
          public Object apply(Object input) {
                    Cursor cursor = (Cursor) input;
                    EventStore component = (EventStore) target;

                    // moveToNext starts before the first row, so the loop visits each row once and
                    // stops when it returns false.
                    while (cursor.moveToNext()) {
                              int count = cursor.getInt(0);
                              String logSource = cursor.getString(1);
                              component.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    return null;
          }

          @Override
          public void invoke(Object consumer) {
                    // There is only a default branch, so every kind delivers the stored
                    // ExoPlaybackException to the consumer.
                    switch (kind) {
                              default: {
                                        // ExoPlayer's player telling a listener of its error (the
                                        // listener method of the served version).
                                        com.google.android.exoplayer2.ExoPlaybackException error = (com.google.android.exoplayer2.ExoPlaybackException) target;
                                        ((com.google.android.exoplayer2.Player.EventListener) consumer).onPlayerError(error);
                                        break;
                              }
                    }
          }

          @Override
          public void onAction() {
                    // The forgotten code is recorded before opening the tab, and the activity is
                    // finished right after, so the flag is the only trace left in the view model.
                    AuthFragment component = (AuthFragment) target;
                    component.viewModel.setSecretCodeForgotten(true);
                    NavigationHelper
                              .openInCustomTab(
                                        component.requireActivity(),
                                        component.viewModel.getResetUrl()
                              );
                    component.requireActivity().finish();
          }

          public void onPermissionDenied() {
                    NavigationHelper.openPlayStore((Activity) target);
          }

          public void onTextChanged(String input) {
                    CitySelectionFragment fragment = (CitySelectionFragment) target;
                    // Analytics fire only when a listener is attached; the search itself, from
                    // two characters on, is the fragment's.
                    if (fragment.onCitySelected != null) {
                              AnalyticsTracker
                                        .trackTouchWithChapters(
                                                  "saisie_commune_de_naissance",
                                                  "verification_des_informations",
                                                  "completion_lieu_de_naissance"
                                        );
                    }
                    // This call runs whether or not analytics fired, so the fragment sees every
                    // change to the text.
                    fragment.onEditTextChanged(input);
          }

          /**
           * Run as a SynchronizationGuard critical section, this clears the uploader's metrics
           * store. Null is returned because there is no result to pass back.
           */
          @Override
          public Object execute() {
                    ((Uploader) target).metricsStore.reset();
                    return null;
          }

          @Override
          public void onCodeCompleted(HiddenCodeInput view) {
                    switch (kind) {
                              case 9: {
                                        ActivationCodeFragment fragment = (ActivationCodeFragment) target;
                                        view.suppressKeys = true;
                                        ActivationCodeInputViewModel model = fragment.viewModel;
                                        String otp = view.getValue();
                                        // The status check ignores case, and a null status counts
                                        // as neither verified nor paired. Such an account in PVID
                                        // verification mode is paired with the typed code instead
                                        // of having the code checked.
                                        if (model.isPvidVerificationMode()) {
                                                  IdentityInfo identity = model.accountRepository.registrationForm.identity;
                                                  String status = identity.status;
                                                  boolean isVerifiedOrPaired = status
                                                            != null
                                                            && (status.equalsIgnoreCase(
                                                                      "verified"
                                                            )
                                                                      || identity.status
                                                                                .equalsIgnoreCase(
                                                                                          "paired"
                                                                                ));
                                                  if (!isVerifiedOrPaired) {
                                                            // Pending, as for a code check: the screen shows its loader.
                                                            model.codeValidity.post(new ApiErrorResult(0));
                                                            // Pairing runs on a new thread with the code exactly
                                                            // as typed. The return skips the normal check below.
                                                            new Thread(
                                                                      () -> model.pair(otp)
                                                            )
                                                                      .start();
                                                            return;
                                                  }
                                        }
                                        // In PVID verification mode, only a verified or paired
                                        // account gets here, and its code is normalized first;
                                        // outside that mode the code is sent unchanged.
                                        String code = model.isPvidVerificationMode()
                                                  ? CodeUtils.normalize(
                                                            otp
                                                  )
                                                  : otp;
                                        model.codeValidity
                                                  .post(
                                                            new ApiErrorResult(
                                                                      0
                                                            )
                                                  );
                                        // DispatchRunnable2 with kind 6 gets the model and the
                                        // code, and runs on its own thread rather than on the
                                        // thread that delivered this callback.
                                        new Thread(
                                                  new DispatchRunnable2(
                                                            6,
                                                            model,
                                                            code
                                                  )
                                        )
                                                  .start();
                                        break;
                              }
                              default: {
                                        // Any kind other than 9 handles SMS OTP entry. The code is
                                        // sent as typed, with no mode check and no normalization.
                                        SmsOtpInputFragment fragment = (SmsOtpInputFragment) target;
                                        SmsOtpInputViewModel model = fragment.viewModel;
                                        String otp = view.getValue();
                                        // Sets OtpResult(0) before the check thread starts, in the
                                        // same way case 9 posts ApiErrorResult(0) first.
                                        model.otpResult.setValue(new OtpResult(0));
                                        new Thread(
                                                  new TaskRunnable2(
                                                            6,
                                                            model,
                                                            otp
                                                  )
                                        )
                                                  .start();
                                        break;
                              }
                    }
          }

          /**
           * Records the tap, saves the chosen address as the session's postman meeting, hides the
           * keyboard, then moves to the postman meeting address form step.
           */
          public void onAddressSelected(Address address) {
                    PostmanMeetingAddressSearchFragment fragment = (PostmanMeetingAddressSearchFragment) target;
                    AnalyticsTracker
                              .trackTouchWithChapters(
                                        "choix_adresse_facteur",
                                        "mode_de_verification",
                                        "mode_facteur"
                              );
                    // A new ProofState replaces any earlier meeting in the session, so only the
                    // selected address carries over and no other field of the old one does.
                    ProofState meeting = new ProofState();
                    meeting.address = address;
                    fragment.viewModel.session.postmanMeeting = meeting;
                    FragmentUtils.hideKeyboard(fragment);
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_FORM, true);
          }

          /**
           * Saves the push notifications token only when the task succeeded and its result is a
           * non-empty String. A failed task, a null token or an empty token leaves the stored
           * value as it was.
           */
          @Override
          public void onComplete(Task task) {
                    App application = (App) target;
                    if (!task.isSuccessful()) {
                    } else {
                              PreferenceStore pref = application.preferenceStore;
                              // This cast throws ClassCastException if the task result is not a
                              // String.
                              String token = (String) task.getResult();
                              if (token == null) {
                              } else if (token.isEmpty()) {
                              } else {
                                        // SharedPreferences apply updates memory at once and
                                        // writes to disk in the background, so the call returns
                                        // without waiting for the write.
                                        pref.sharedPreferences.edit().putString("PUSH_NOTIFICATIONS_TOKEN", token).apply();
                              }
                    }
          }
}
