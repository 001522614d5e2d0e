/*
 * Runs one of several unrelated jobs, chosen by the int kind given at construction, with target
 * cast to the type that job needs. Most branches call a backend service and then post to the
 * target's event holder. They post a success value (100, or Response.success) or a value mapped
 * from the caught error, so these errors never leave run. Other branches hide a loader, finish an
 * inactive scanner activity, write a string queue to SharedPreferences, run a pending action or
 * start a worker. Kind and target must match: a mismatched target fails with ClassCastException
 * only when run is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.PvidPrestationAbortedError;
import fr.mivaro.idn.core.errors.PvidPrestationAnalysisError;
import fr.mivaro.idn.core.errors.PvidPrestationPendingError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

/**
 * Holds only the pair passed in, so calling run again on the same instance repeats the same job,
 * including any backend request.
 */
public final class DispatchRunnable
implements Runnable {
    /**
     * Values 0, 1 and 4 to 13 each have their own branch; every other value, such as 2, 3 or 14,
     * falls to the default terms-acceptance branch.
     */
    public final int kind;
    /**
     * Not checked at construction; run casts it to the type the chosen branch expects.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Although default is written first, Java only takes it when no case label matches, so it
        // is the last resort rather than the first test.
        switch (this.kind) {
            default: {
                // Default branch: accept the general terms of service and report the outcome on
                // tosEvent.
                TosViewModel tosViewModel = (TosViewModel)this.target;
                Event<Response> tosEvent = tosViewModel.tosEvent;
                try {
                    // Declares the checked errors handled below
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Success is posted only when acceptTerms returns normally; a thrown error
                    // skips it and lands in exactly one catch below.
                    tosViewModel.service.acceptTerms();
                    tosEvent.post(Response.success());
                }
                catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    tosEvent.post(Response.clientUpdateRequired());
                }
                catch (MaintenanceError maintenanceError) {
                    // Fixed errors map to ready-made Response factories, while MaintenanceError
                    // and UnknownError are handed whole to the Response constructor, so the posted
                    // value is built from the error object itself.
                    tosEvent.postValue(new Response(maintenanceError));
                }
                catch (NoInternetError noInternetError) {
                    tosEvent.post(Response.noInternet());
                }
                catch (SessionExpiredError sessionExpiredError) {
                    tosEvent.post(Response.sessionExpired());
                }
                catch (UnknownError unknownError) {
                    tosEvent.postValue(new Response(unknownError));
                }
                catch (AppUpdateRequiredError appUpdateRequiredError) {
                    tosEvent.post(Response.appUpdateRequired());
                }
                return;
            }
            case 13: {
                Ar24TosViewModel ar24TosViewModel = (Ar24TosViewModel)this.target;
                Event<Response> tosEvent = ar24TosViewModel.tosEvent;
                try {
                    // Declares the checked errors handled below
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Same error mapping as the default branch, but for the AR24 terms: accepting them
                    // asks the backend to send the registered e-mail.
                    ar24TosViewModel.modeRepository.sendEidasMail();
                    tosEvent.post(Response.success());
                }
                catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    tosEvent.post(Response.clientUpdateRequired());
                }
                catch (MaintenanceError maintenanceError) {
                    tosEvent.postValue(new Response(maintenanceError));
                }
                catch (NoInternetError noInternetError) {
                    tosEvent.post(Response.noInternet());
                }
                catch (SessionExpiredError sessionExpiredError) {
                    tosEvent.post(Response.sessionExpired());
                }
                catch (UnknownError unknownError) {
                    tosEvent.postValue(new Response(unknownError));
                }
                catch (AppUpdateRequiredError appUpdateRequiredError) {
                    tosEvent.post(Response.appUpdateRequired());
                }
                return;
            }
            case 12: {
                IdentitySummaryViewModel identitySummaryViewModel = (IdentitySummaryViewModel)this.target;
                // Codes posted here match cases 8 and 7: 9 client update, 11 no internet, 12
                // session expired, 14 app update, 100 success; maintenance and unknown errors are
                // posted as the error itself.
                Event<LoadingState> summaryState = identitySummaryViewModel.summaryState;
                try {
                    // Declares the checked errors handled below
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (IdNumberAlreadyExistError) null;
                    }
                    // Sends the signup input gathered in the session under the user's seresId; a
                    // NullPointerException from a missing profile is not among the catches below
                    // and leaves run.
                    identitySummaryViewModel.service.storeIdentity(identitySummaryViewModel.session.userProfile.seresId, identitySummaryViewModel.session.signupInput);
                    // The app's copy of the user is read again, so the routing sees the identity sent.
                    identitySummaryViewModel.repository.refreshUser();
                    // If refreshUser throws after storeIdentity succeeded, the identity is already
                    // stored but an error state is posted instead of 100.
                    summaryState.post(new LoadingState(100));
                }
                catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    summaryState.post(new LoadingState(9));
                }
                catch (MaintenanceError maintenanceError) {
                    summaryState.post(new LoadingState(maintenanceError));
                }
                catch (NoInternetError noInternetError) {
                    summaryState.post(new LoadingState(11));
                }
                catch (SessionExpiredError sessionExpiredError) {
                    summaryState.post(new LoadingState(12));
                }
                catch (UnknownError unknownError) {
                    summaryState.post(new LoadingState(unknownError));
                }
                catch (AppUpdateRequiredError appUpdateRequiredError) {
                    summaryState.post(new LoadingState(14));
                }
                catch (IdNumberAlreadyExistError idNumberAlreadyExistError) {
                    // Only this branch handles an already-registered ID number, posting 10.
                    summaryState.post(new LoadingState(10));
                }
                return;
            }
            case 11: {
                MobileNumberVerifCodeFragment mobileNumberVerifCodeFragment = (MobileNumberVerifCodeFragment)this.target;
                int initialValue = MobileNumberVerifCodeFragment.INITIAL_STATE;
                // Skipping a fragment that is not visible keeps requireActivity from being called
                // when the fragment may be detached, where it would throw IllegalStateException.
                if (mobileNumberVerifCodeFragment.isVisible()) {
                    try {
                        NavigationHelper.routeToNextStep(mobileNumberVerifCodeFragment.requireActivity(), mobileNumberVerifCodeFragment.viewModel, false);
                    }
                    catch (Exception exception) {
                        // Any failure while routing shows the unknown-error screen; only an
                        // UnknownError passes itself along, any other exception passes null.
                        if (exception instanceof UnknownError) {
                            PvidNavigator.showUnknownError(mobileNumberVerifCodeFragment.requireActivity(), (UnknownError)exception);
                        } else {
                            PvidNavigator.showUnknownError(mobileNumberVerifCodeFragment.requireActivity(), null);
                        }
                    }
                    // Runs after success or a handled failure, so the loader is dismissed once
                    // routing has been attempted.
                    mobileNumberVerifCodeFragment.hideLoading();
                }
                return;
            }
            case 10: {
                // The loader of the auth screen goes once its request failed.
                ((AuthResultHandler)this.target).fragment.hideLoading();
                return;
            }
            case 9: {
                PostActivationActivity postActivationActivity = (PostActivationActivity)this.target;
                // getClass makes a null target throw NullPointerException here, before any UI task
                // is queued.
                postActivationActivity.getClass();
                try {
                    // runOnUiThread runs the task at once when already on the UI thread and
                    // otherwise queues it, so it is not awaited before finishActivation starts.
                    postActivationActivity.runOnUiThread(new ActivityTask(6, postActivationActivity));
                    postActivationActivity.viewModel.finishActivation();
                }
                catch (UnknownError unknownError) {
                    // On an UnknownError a second UI task is always posted, and an error task
                    // follows unless the message is exactly "LTA-01".
                    postActivationActivity.runOnUiThread(new ActivityUiTask(10, postActivationActivity));
                    String code = unknownError.message;
                    // A null message also shows the error: message "LTA-02" or null posts
                    // ErrorTask 12, "LTA-01" posts nothing more. Only UnknownError is caught, so
                    // other exceptions from finishActivation leave run.
                    if (code == null || !code.equals("LTA-01")) {
                        postActivationActivity.runOnUiThread(new ErrorTask(12, postActivationActivity, unknownError));
                    }
                }
                return;
            }
            case 8: {
                PvidEntrypointViewModel pvidEntrypointViewModel = (PvidEntrypointViewModel)this.target;
                // Posts 100 on success; errors map to the same codes as case 12, plus 16 for an
                // unauthorized activation token.
                Event<ErrorEvent> state = pvidEntrypointViewModel.state;
                try {
                    // Declares the checked errors handled below
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Reports status "success" for the account's seresId; a missing account surfaces
                    // as the NullPointerException below.
                    ActivationDetails journey = pvidEntrypointViewModel.statusService.fetchDetails(pvidEntrypointViewModel.accountRepository.registrationForm.seresId, "success");
                    // The router then reads where the proof stands now that the journey is over.
                    pvidEntrypointViewModel.accountRepository.registrationForm.proof.simplifiedState = journey.status;
                    // Posted only after the fetched status is stored on the proof, so the form
                    // already holds the new status when 100 is posted.
                    state.post(new ErrorEvent(100));
                }
                catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    state.post(new ErrorEvent(9));
                }
                catch (MaintenanceError maintenanceError) {
                    state.post(new ErrorEvent(maintenanceError));
                }
                catch (NoInternetError noInternetError) {
                    state.post(new ErrorEvent(11));
                }
                catch (SessionExpiredError sessionExpiredError) {
                    state.post(new ErrorEvent(12));
                }
                catch (UnknownError unknownError) {
                    state.post(new ErrorEvent(unknownError));
                }
                catch (NullPointerException nullPointerException) {
                    // A fresh UnknownError with no details is posted, instead of the
                    // NullPointerException leaving run.
                    state.post(new ErrorEvent(new UnknownError()));
                }
                catch (AppUpdateRequiredError appUpdateRequiredError) {
                    state.post(new ErrorEvent(14));
                }
                catch (ActivationTokenNotAuthorizedError activationTokenNotAuthorizedError) {
                    state.post(new ErrorEvent(16));
                }
                return;
            }
            case 7: {
                ActivationManager statusTask = (ActivationManager)this.target;
                // Besides the shared codes, this branch posts 21 for an aborted prestation, 22 for
                // a pending one and 16 for an unauthorized token.
                LiveEvent<LoadingState> result = statusTask.events;
                try {
                    // Declares the checked errors handled below
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    ActivationCode tokenHolder = statusTask.store.activationCode;
                    // A missing activation code sends a null token to createPvidPrestation.
                    String token = tokenHolder != null ? tokenHolder.getValue() : null;
                    // The identity read by the video proofing is kept on the session before success
                    // is posted.
                    statusTask.session.pvidIdentity = statusTask.api.createPvidPrestation(statusTask.session.userProfile.seresId, token);
                    result.post(new LoadingState(100));
                }
                catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    result.post(new LoadingState(9));
                }
                catch (MaintenanceError maintenanceError) {
                    result.post(new LoadingState(maintenanceError));
                }
                catch (NoInternetError noInternetError) {
                    result.post(new LoadingState(11));
                }
                catch (PvidPrestationAbortedError pvidPrestationAbortedError) {
                    result.post(new LoadingState(21));
                }
                catch (PvidPrestationAnalysisError pvidPrestationAnalysisError) {
                    // An analysis error posts a state carrying the error, with no code.
                    result.post(new LoadingState(pvidPrestationAnalysisError));
                }
                catch (PvidPrestationPendingError pvidPrestationPendingError) {
                    result.post(new LoadingState(22));
                }
                catch (SessionExpiredError sessionExpiredError) {
                    result.post(new LoadingState(12));
                }
                catch (UnknownError unknownError) {
                    // Unknown errors are tagged "BAM-02" through ErrorFactory.wrap before posting,
                    // unlike the other branches, which post them unchanged.
                    UnknownError codedError = ErrorFactory.wrap("BAM-02", unknownError);
                    result.post(new LoadingState(codedError));
                }
                catch (AppUpdateRequiredError appUpdateRequiredError) {
                    result.post(new LoadingState(14));
                }
                catch (ActivationTokenNotAuthorizedError activationTokenNotAuthorizedError) {
                    result.post(new LoadingState(16));
                }
                return;
            }
            case 6: {
                SecureAuthController callbackTarget = (SecureAuthController)this.target;
                // Throws NullPointerException naming "this$0" when the target is null, before
                // trigger runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(callbackTarget, "this$0");
                callbackTarget.trigger();
                return;
            }
            case 5: {
                // zxing's CaptureManager keeps its activity private, so the target is the scanning
                // activity the manager finishes after inactivity.
                android.app.Activity scanner = (android.app.Activity)this.target;
                Log.d("CaptureManager", "Finishing due to inactivity");
                scanner.finish();
                return;
            }
            case 4: {
                StoredStringQueue storedQueue = (StoredStringQueue)this.target;
                // Locking on the items list keeps other code that also synchronizes on it from
                // changing the list while it is serialized.
                synchronized (storedQueue.items) {
                    SharedPreferences.Editor editor = storedQueue.preferences.edit();
                    String key = storedQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the separator, so ["a", "b"] with "," is stored as
                    // "a,b," and an empty list stores "".
                    for (String item : storedQueue.items) {
                        builder.append(item);
                        builder.append(storedQueue.separator);
                    }
                    // commit writes synchronously on the calling thread while the lock is still
                    // held.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            case 1: {
                ExecutableTask.Action pendingTask = (ExecutableTask.Action)this.target;
                // The action runs on whatever thread calls run.
                pendingTask.execute();
                return;
            }
            case 0: {
                WorkerHolder workerHolder = (WorkerHolder)this.target;
                workerHolder.worker.start();
                return;
            }
        }
    }
}
