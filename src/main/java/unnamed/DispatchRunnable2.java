package unnamed;

import android.media.AudioTrack;
import android.os.RemoteException;

import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.gms.maps.model.LatLng;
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

/**
 * One Runnable that carries several unrelated deferred actions; kind selects the action and fixes
 * the runtime types of target and argument, so a mismatched pair fails with a ClassCastException
 * when run.
 */
public final class DispatchRunnable2 implements Runnable {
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
        ApiErrorResult att;
        switch (this.kind) {
            // Releases an AudioTrack off the caller's thread, then drops the shared count of
            // pending releases.
            case 0: {
                AudioTrack track = (AudioTrack) this.target;
                Gate gate = (Gate) this.argument;
                try {
                    track.flush();
                    track.release();
                } finally {
                    gate.tryAcquire();
                    // The count and the executor are changed together under the shared lock; the
                    // last pending release shuts the executor down and clears it, so the next
                    // release has to create a new one.
                    synchronized (DefaultAudioSink.d0) {
                        int i = DefaultAudioSink.f0 - 1;
                        DefaultAudioSink.f0 = i;
                        if (i == 0) {
                            DefaultAudioSink.e0.shutdown();
                            DefaultAudioSink.e0 = null;
                        }
                    }
                }
                return;
            }
            case 2: {
                PlaybackEvents.Dispatcher dispatcher = (PlaybackEvents.Dispatcher)this.target;
                String message = (String)this.argument;
                // Null check on the dispatcher before use; a null target fails here with a
                // NullPointerException.
                dispatcher.getClass();
                int i = Util.SDK_INT;
                dispatcher.listener.deliver(message);
                return;
            }
            case 3: {
                Map.Entry mapEntry = (Map.Entry)this.target;
                ResultHolder pendingResult = (ResultHolder)this.argument;
                ((ResultRegistry) mapEntry.getKey()).addListener(pendingResult);
                return;
            }
            // Runs the task, then completes its future with a sentinel value; any Exception from
            // the task fails the future instead.
            case 4: {
                final Runnable runnable = (Runnable) this.target;
                final TaskFuture.Listener listener = (TaskFuture.Listener) this.argument;

                try {
                    runnable.run();
                    TaskFuture complete = ((TaskFuture.Completer) listener).owner;
                    complete.getClass();
                    Object sentinel = AsyncState.SENTINEL;
                    Object dynamicDispatch = null;
                    // The compare-and-set only succeeds while the future still holds null, so a
                    // future that is already set is neither overwritten nor completed twice.
                    if (AsyncState.UPDATER.compareAndSet(complete, dynamicDispatch, sentinel)) {
                        AsyncState.complete(complete);
                    }
                } catch (Exception e) {
                    ((TaskFuture.Completer) listener).fail(e);
                }
                return;
            }
            case 5: {
                final CameraInstance cameraInstance = (CameraInstance) this.target;
                final FrameCallback frameCallback = (FrameCallback) this.argument;
                CameraManager cameraManager = cameraInstance.cameraManager;
                // Does nothing when there is no open camera or the preview is stopped, so the
                // frame callback is dropped without being called.
                if ((cameraManager.camera == null) || (!cameraManager.previewing)) {
                    return;
                }
                CameraManager.PreviewHandler previewHandler = cameraManager.previewHandler;
                previewHandler.callback = frameCallback;
                // One-shot registration: the handler receives a single preview frame and has to be
                // registered again for the next.
                cameraManager.camera.setOneShotPreviewCallback(previewHandler);
                return;
            }
            case 6: {
                ActivationCodeInputViewModel viewModel = (ActivationCodeInputViewModel) this.target;
                String code = (String) this.argument;
                // Every outcome, success or error, is posted to this value, so observers always
                // get exactly one result for each verification.
                final ObservableValue<ApiErrorResult> activationCodeState = viewModel.codeValidity;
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
                    viewModel.codeInputState.verify(code);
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
                    // In Pvid verification mode the attempts error is dropped, so the posted
                    // result is built from null instead of the error.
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
            // Measures how far the view can scroll and then tracks scroll changes; the range is
            // computed once here and goes stale if the content height changes later.
            case 7: {
                ScrollTracker listener = (ScrollTracker)this.target;
                NestedScrollView scrollView = (NestedScrollView)this.argument;
                int i = ScrollTracker.TYPE;
                listener.getClass();
                // Example: content 1800 px tall in a 1200 px view gives a range of 600; content
                // shorter than the view gives a negative range.
                listener.scrollRange = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(listener, scrollView));
                return;
            }
            // Checks an id number against the backend for the session's document type and posts
            // one result. IdNumberAlreadyExistError is caught without a marker block, so it must
            // be a runtime exception or be declared by checkIdNumber.
            case 8: {
                IdNumberInputViewModel viewModel = (IdNumberInputViewModel) this.target;
                String idNumber = (String)this.argument;
                Intrinsics.checkParameterNotNull(viewModel, "this$0");
                final Event<LoadingState> idNumberState = viewModel.idTypeState;
                Intrinsics.checkParameterNotNull(idNumber,"$idNumber");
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
                    BackendService service = viewModel.getService();
                    DocumentType idType = viewModel.getSession().documentType;
                    // Fails with a NullPointerException when the session has no document type yet.
                    Intrinsics.checkExpressionNotNull(idType, "session.documentType");
                    String idTypeName = IdNumberInputViewModel.idTypeToApiName(idType);
                    service.checkIdNumber(idNumber, idTypeName);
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
                idNumberState.post(idNumberResult);
                return;
            }
            // Moves the map camera to the post office; remote errors are rethrown unchecked as
            // RuntimeRemoteException.
            case 9: {
                PostOfficeMapView mapView = (PostOfficeMapView) this.target;
                PostOffice postOffice = (PostOffice) this.argument;
                MapController map = mapView.map;
                LatLng latLng = postOffice.getLatLng();
                IObjectWrapper cameraUpdate;
                try {
                    CameraUpdateFactoryDelegate factory = CameraUpdateFactoryHolder.delegate;
                    // The camera update factory must be initialized before this runs, otherwise
                    // this throws.
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                    cameraUpdate = factory.newLatLng(latLng);
                    Preconditions.requireNonNull(cameraUpdate);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    map.delegate.animateCamera(cameraUpdate,null);
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // Any kind outside 0 to 9 lands here: looks up post offices by postal code and posts
            // either the list or the matching error response.
            default: {
                PostOfficeMapViewModel viewModel = (PostOfficeMapViewModel)this.target;
                String postalCode = (String)this.argument;
                final ObservableValue<Response> selectEvent = viewModel.selectEvent;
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
                        throw (fr.mivaro.idn.core.errors.UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    BackendService service = viewModel.service;
                    // The service is prepared before the API call.
                    service.prepare();
                    List<PostOfficeSummary> offices = service.api.findPostOffices(postalCode);
                    selectEvent.post(new Response(offices));
                } catch (ClientUpdateRequiredError clientUpdateRequiredError) {
                    selectEvent.post(Response.clientUpdateRequired());
                } catch (MaintenanceError maintenanceError) {
                    FunctionUtils.postMaintenanceError(maintenanceError,selectEvent);
                } catch (NoInternetError noInternetError) {
                    selectEvent.post(Response.noInternet());
                } catch (SessionExpiredError sessionExpiredError) {
                    selectEvent.post(Response.sessionExpired());
                } catch (fr.mivaro.idn.core.errors.UnknownError unknownError) {
                    ErrorUtils.postUnknownError(unknownError,selectEvent);
                } catch (AppUpdateRequiredError appUpdateRequiredError) {
                    selectEvent.post(Response.appUpdateRequired());
                }
                return;
            }
        }
    }
}
