/*
 * Runs one of several unrelated deferred actions, chosen by kind when run is called, with target
 * as the object acted on and argument as its input. Each case casts both to the types it expects,
 * so a mismatched pair fails with ClassCastException. Cases 6 and 8 call a repository or service
 * and turn success or each expected error into one result posted to an event on the view model.
 * Kind 1 has no case of its own and, like any value outside 0 to 9, reaches the default case.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.RemoteException;

import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable2 implements Runnable {
    /**
     * kind picks the case in run; target and argument are fixed at construction, read only in run
     * and cast there to the types of the chosen case.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Set on every path of case 6's try and catches before it is posted; a runtime exception
        // that none of the catches handles leaves run and nothing is posted.
        ApiErrorResult att;
        switch (this.kind) {
            case 0: {
                AudioTrack track = (AudioTrack) this.target;
                ConditionVariable gate = (ConditionVariable) this.argument;
                try {
                    // If flush throws, release is skipped, but the gate still opens in the finally
                    // block and the exception then leaves run.
                    track.flush();
                    track.release();
                } finally {
                    // Wakes whoever waits for the release. DefaultAudioSink's count of pending
                    // releases and its release executor are private to the library, which keeps
                    // them with its own copy of this task.
                    gate.open();
                }
                return;
            }
            case 2: {
                // ExoPlayer's audio event dispatcher keeps its listener private, so the target is
                // that listener, told on its handler's thread that the decoder was released.
                AudioRendererEventListener listener = (AudioRendererEventListener)this.target;
                String message = (String)this.argument;
                // Null check on the listener before use; a null target fails here with a
                // NullPointerException.
                listener.getClass();
                // Called directly on whatever thread runs this task.
                listener.onAudioDecoderReleased(message);
                return;
            }
            case 3: {
                // firebase-components' event bus delivering one event to one subscriber, on the
                // subscriber's executor.
                Map.Entry mapEntry = (Map.Entry)this.target;
                com.google.firebase.events.Event event = (com.google.firebase.events.Event)this.argument;
                ((com.google.firebase.events.EventHandler) mapEntry.getKey()).handle(event);
                return;
            }
            // Runs the task, then completes its future with no value; any Exception from the task
            // fails the future instead. (The futures library of the original is not served; the
            // served tasks library's completion source does the same.)
            case 4: {
                final Runnable runnable = (Runnable) this.target;
                final TaskCompletionSource completion = (TaskCompletionSource) this.argument;

                try {
                    // A Throwable that is not an Exception, such as an Error, is not caught,
                    // leaves the completion source unset and propagates from run.
                    runnable.run();
                    // Only a future still unset is completed, so one already set is neither
                    // overwritten nor completed twice.
                    completion.trySetResult(null);
                } catch (Exception e) {
                    completion.trySetException(e);
                }
                return;
            }
            case 5: {
                // zxing's camera thread asks the camera manager for one preview frame; the manager
                // does nothing when no camera is open or the preview is stopped.
                final CameraManager cameraManager = (CameraManager) this.target;
                final PreviewCallback frameCallback = (PreviewCallback) this.argument;
                cameraManager.requestPreviewFrame(frameCallback);
                return;
            }
            case 6: {
                ActivationCodeInputViewModel viewModel = (ActivationCodeInputViewModel) this.target;
                String code = (String) this.argument;
                // codeValidity receives exactly one ApiErrorResult per run when the check returns
                // or fails with one of the listed errors.
                final Event<ApiErrorResult> activationCodeState = viewModel.codeValidity;
                try {
                    // Lets the undeclared checked errors of the call below be caught.
                    if (false) {
                        throw (ActivationCodeInvalidError) null;
                    }
                    if (false) {
                        throw (ActivationCodeExpiredError) null;
                    }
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
                        throw (TooManyFailedAttemptsError) null;
                    }
                    if (false) {
                        throw (fr.mivaro.idn.core.errors.UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Success posts the default result; each numbered error posts its code, such
                    // as 20 for an invalid code, 22 for an expired one and 11 with no internet,
                    // while maintenance, unknown and too-many-attempts errors are wrapped as
                    // objects instead.
                    viewModel.pairingRepository.verifyActivationCode(code);
                    att = ApiErrorResult.createDefault();
                } catch (ActivationCodeInvalidError e) {
                    att = new ApiErrorResult(20);
                } catch (ActivationCodeExpiredError e) {
                    att = new ApiErrorResult(22);
                } catch (ClientUpdateRequiredError e) {
                    att = new ApiErrorResult(9);
                } catch (MaintenanceError e) {
                    att = new ApiErrorResult(e);
                } catch (NoInternetError e) {
                    att = new ApiErrorResult(11);
                } catch (SessionExpiredError e) {
                    att = new ApiErrorResult(12);
                } catch (TooManyFailedAttemptsError e) {
                    // When isPvidVerificationMode returns true the error is replaced by null
                    // before wrapping, so the posted result carries no error object in that mode;
                    // otherwise it carries the error as the maintenance case does.
                    if (viewModel.isPvidVerificationMode()) e = null;
                    att = new ApiErrorResult(e);
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    att = new ApiErrorResult(e);
                } catch (AppUpdateRequiredError e) {
                    att = new ApiErrorResult(14);
                }
                activationCodeState.post(att);
                return;
            }
            case 7: {
                HomeScrollTracker listener = (HomeScrollTracker)this.target;
                NestedScrollView scrollView = (NestedScrollView)this.argument;
                listener.getClass();
                // scrollRange is how far the content can scroll: a 2400-pixel child in a
                // 1600-pixel view gives 800, and a child shorter than the view gives a negative
                // value. With no child, getChildAt(0) returns null and this line throws
                // NullPointerException.
                listener.scrollRange = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
                // A new ScrollDepthListener is added each time this case runs, so running it twice
                // on one view registers two.
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollDepthListener(listener, scrollView));
                return;
            }
            case 8: {
                IdNumberInputViewModel viewModel = (IdNumberInputViewModel) this.target;
                String idNumber = (String)this.argument;
                // Kotlin parameter checks: a null view model or ID number throws
                // NullPointerException before the service is called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                final Event<LoadingState> idNumberState = viewModel.idTypeState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
                LoadingState idNumberResult;

                try {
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
                    IdentityApi2 service = viewModel.getService();
                    // countryCode is read as a DocumentType; idTypeToApiName turns it into the
                    // type name passed to linkIdNumber along with the profile's seresId and the ID
                    // number.
                    DocumentType idType = viewModel.getSession().countryCode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(idType, "session.documentType");
                    String idTypeName = IdNumberInputViewModel.idTypeToApiName(idType);
                    service.linkIdNumber(viewModel.getSession().userProfile.seresId, idTypeName, idNumber);
                    // 100 marks success. The errors shared with case 6 post the same codes (9, 11,
                    // 12, 14), an ID number already linked posts 15, and maintenance and unknown
                    // errors are wrapped as objects.
                    idNumberResult = new LoadingState(
                            100);
                } catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    idNumberResult = new LoadingState(9);
                } catch (MaintenanceError maintenanceError) {
                    idNumberResult = new LoadingState(maintenanceError);
                } catch (NoInternetError noInternetError) {
                    idNumberResult = new LoadingState(11);
                } catch (SessionExpiredError sessionExpiredError) {
                    idNumberResult = new LoadingState(12);
                } catch (AppUpdateRequiredError appUpdateRequiredError) {
                    idNumberResult = new LoadingState(14);
                } catch (fr.mivaro.idn.core.errors.UnknownError unknownError) {
                    idNumberResult = new LoadingState(unknownError);
                } catch (IdNumberAlreadyExistError e) {
                    idNumberResult = new LoadingState(15);
                }
                // Posted once per run, after the try, for success and every caught error alike.
                idNumberState.post(idNumberResult);
                return;
            }
            // Moves the map camera to the post office.
            case 9: {
                PostOfficeSearchView mapView = (PostOfficeSearchView) this.target;
                PostOffice postOffice = (PostOffice) this.argument;
                // newLatLng changes only the camera's target, keeping the current zoom, and
                // animateCamera moves there as an animation rather than a jump.
                mapView.mapFactory.animateCamera(CameraUpdateFactory.newLatLng(postOffice.getLatLng()));
                return;
            }
            // Any kind outside 0 to 9 lands here: searches the loaded post offices for the text
            // and posts the matching ones, or the loading error, on selectEvent.
            default: {
                PostOfficeMapViewModel viewModel = (PostOfficeMapViewModel)this.target;
                String postalCode = (String)this.argument;
                // The argument is passed unchanged as the search text.
                viewModel.searchOffices(postalCode);
                return;
            }
        }
    }
}
