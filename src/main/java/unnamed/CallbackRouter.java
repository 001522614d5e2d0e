package unnamed;

import android.app.Activity;
import android.database.Cursor;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;
import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel;

/**
 * One object implements many single-method callback interfaces; each method casts target to the
 * type it expects, and kind picks the branch where a method serves several callers. A mismatched
 * kind/target pair fails with ClassCastException at call time.
 */
public final class CallbackRouter
          implements ConfirmDialog.Listener,
                     EventStore.Function,
                     SyncGuard.CriticalSection,
                     TaskListener,
                     ValueConsumer,
                     PermissionRequester.Callback,
                     ActionDialog.Listener,
                     HiddenCodeInput.OnCodeCompletedListener,
                     BottomDialog.OnCancelListener,
                     ForgotCodeDialog.ForgotCodeListener,
                     FirstNamesInput.FirstNamesChangedListener,
                     BpDialog.Listener,
                     SelectionList.Listener,
                     SuggestionList.Listener,
                     ListenerGroup.Event
{
          public final int kind;
          public final Object target;

          public CallbackRouter(int kind, Object target) {
                    this.kind = kind;
                    this.target = target;
          }

          @Override
          public void onCancel() {
                    // Kind 10 ends the app from the exit confirmation; any other kind assumes
                    // target is a FatalErrorFragment and does the same.
                    switch (kind) {
                              case 10: {
                                        ExitConfirmFragment fragment = (ExitConfirmFragment) target;
                                        FeedbackUtils
                                                  .finishAllTasks(fragment.requireActivity());
                                        break;
                              }
                              default: {
                                        FatalErrorFragment fragment = (FatalErrorFragment) target;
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

          @Override
          public Object apply(Object input) {
                    Cursor cursor = (Cursor) input;
                    EventStore component = (EventStore) target;

                    // Each cursor row is expected to hold a count in column 0 and a log source in
                    // column 1; every row is recorded as dropped for being too old. An empty
                    // cursor records nothing.
                    while (cursor.moveToNext()) {
                              int count = cursor.getInt(0);
                              String logSource = cursor.getString(1);
                              component.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    return null;
          }

          @Override
          public void invoke(Object consumer) {
                    // Kinds 2 and 3 forward a converted state or an event; every other kind treats
                    // target as event data.
                    switch (kind) {
                              default: {
                                        PlayerEventData ttv = (PlayerEventData) target;
                                        ((com.google.android.exoplayer2.v.c) consumer).b(ttv);
                                        break;
                              }
                    }
          }

          @Override
          public void onAction() {
                    // The redirect flag is set before opening the tab, and the activity is
                    // finished right after, so the flag is the only trace left in the view model.
                    RedirectFragment component = (RedirectFragment) target;
                    component.viewModel.setRedirected(true);
                    NavigationHelper
                              .openInCustomTab(
                                        component.requireActivity(),
                                        component.viewModel.getRedirectUrl()
                              );
                    component.requireActivity().finish();
          }

          @Override
          public void onPermissionDenied() {
                    NavigationHelper.openPlayStore((Activity) target);
          }

          @Override
          public void onTextChanged(String input) {
                    CitySearchInput component = (CitySearchInput) target;
                    // Analytics fire only when a listener is attached; the search itself runs
                    // either way.
                    if (component.listener == null) {
                    } else {
                              AnalyticsTracker
                                        .trackTouchWithChapters(
                                                  "saisie_commune_de_naissance",
                                                  "verification_des_informations",
                                                  "completion_lieu_de_naissance"
                                        );
                    }

                    // Empty input shows the hint and hides results (4 is View.INVISIBLE); one
                    // non-blank character hides the hint but starts no search, since fewer than 2
                    // trimmed characters return early.
                    if (input.isEmpty()) {
                              component.binding.searchField.setHintVisibility(0);
                              component.binding.resultsView.setVisibility(4);
                    } else {
                              component.binding.searchField.setHintVisibility(4);
                              if (input.trim().length() < 2) {
                                        return;
                              } else {
                                        CitySelectionViewModel model = ((CitySelectionFragment) component.owner).viewModel;
                                        // A loading result is posted before the background search
                                        // thread starts, so observers see the pending state first.
                                        model.cities.post(new CitySearchResult(0));
                                        new Thread(new CitySearchTask(3, model, input)).start();
                              }
                    }
          }

          @Override
          public Object execute() {
                    ((Uploader) target).metricsStore.reset();
                    return null;
          }

          @Override
          public void onCodeCompleted(HiddenCodeInput view) {
                    switch (kind) {
                              case 9: {
                                        // Key input is suppressed once the code is complete so
                                        // further typing cannot alter it while the check runs.
                                        ActivationCodeInputFragment fragment = (ActivationCodeInputFragment) target;
                                        ((HiddenCodeInput) fragment.inputView
                                                  .binding.codeInput)
                                                  .suppressKeys = true;
                                        ActivationCodeInputViewModel model = fragment.viewModel;
                                        String otp = view.getValue();
                                        // In verification mode, a user whose status is neither
                                        // verified nor paired (case-insensitive, null included)
                                        // goes through pairing instead of code validation.
                                        if (model.isPvidVerificationMode()) {
                                                  IdentityInfo identity = model.dataStore.currentUser.identity;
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
                                                            model.codeResult.post(new PairingResult(0));
                                                            new Thread(
                                                                      new PairingTask(6, model, otp)
                                                            )
                                                                      .start();
                                                            return;
                                                  }
                                        }
                                        // Only verification mode normalizes the code; otherwise
                                        // the raw value is sent.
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
                                        // Any kind other than 9 is treated as SMS OTP input: a
                                        // pending result is posted, then the check runs on a new
                                        // thread.
                                        SmsOtpInputFragment fragment = (SmsOtpInputFragment) target;
                                        SmsOtpInputViewModel model = fragment.viewModel;
                                        String otp = view.getValue();
                                        model.otpResult.post(new OtpResult(0));
                                        new Thread(
                                                  new OtpCheckTask(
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

          @Override
          public void onAddressSelected(Address address) {
                    AddressResultsView.Listener listener = ((AddressResultsView) target).listener;
                    if (listener == null) {
                    } else {
                              PostmanMeetingAddressSearchFragment fragment = ((AddressResultsCallback) listener).fragment;
                              AnalyticsTracker
                                        .trackTouchWithChapters(
                                                  "choix_adresse_facteur",
                                                  "mode_de_verification",
                                                  "mode_facteur"
                                        );
                              PostmanMeetingAddressSearchViewModel model = fragment.viewModel;
                              // A fresh meeting replaces any earlier one, so only the newly
                              // selected address is kept.
                              model.session.meeting = new PostmanMeeting();
                              model.session.meeting.address = address;
                              FragmentUtils.prepareNavigation(fragment);
                              fragment.navigate(AppNavigation.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_FORM, true);
                    }
          }

          @Override
          public void onTaskComplete(AsyncResult task) {
                    MainApplication application = (MainApplication) target;
                    // Failed tasks, null tokens and empty tokens are ignored, leaving any stored
                    // token unchanged.
                    if (!task.isSuccessful()) {
                    } else {
                              PreferencesStore pref = application.preferences;
                              String token = (String) task.getResult();
                              if (token == null) {
                              } else if (token.isEmpty()) {
                              } else {
                                        pref.storage.editor.putString("PUSH_NOTIFICATIONS_TOKEN", token).apply();
                              }
                    }
          }
}
