package unnamed;

import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.maps.model.LatLng;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

/** Runs one of several small tasks, chosen by its type. */
public final class TaskRunnable2 implements Runnable
{
    public final Object argument;
    public final Object target;
    public final int taskType;

    /**
     * Runs under the queue's lock. While resolvedValues is null the provider is kept for later;
     * otherwise its value is resolved now and appended.
     */
    private void deliverResult() {
        synchronized (target)
        {
            PendingResultQueue listeners = ((PendingResultQueue) target);
            if (listeners.resolvedValues == null)
            {
                listeners.pendingProviders.add((ValueProvider) argument);
            } else
            {
                listeners.resolvedValues.add(((ValueProvider) argument).get());
            }
        }
    }

    @Override
    public void run()
    {
        switch (taskType)
        {
            case 1:
                AdsMediaSource.a adsListener = (AdsMediaSource.a) this.target;
                adsListener.getClass();
                int adsValue = AdsMediaSource.k;
                throw null;
            case 2:
                VideoEventListener.Dispatcher target2 = (VideoEventListener.Dispatcher) this.target;
                DecoderStats recorder = (DecoderStats) this.argument;
                target2.getClass();
                synchronized (recorder) {} // wait for internal monitor of recorder to be unlocked
                VideoEventListener trackSelector = target2.listener;
                int sdkVersion = PlatformUtil.sdkInt;
                trackSelector.onDisabled(recorder);
                break;
            case 3:
                deliverResult();
                break;
            case 4:
                Callable callable = (Callable) target;
                CallableFuture.ResultSink completer = (CallableFuture.ResultSink) argument;
                // Any exception from call() fails the future instead of escaping run.
                try {
                    Object callResult = callable.call();
                    if (callResult == null) {
                        // Null becomes NULL_VALUE so the compare-and-set from null can tell
                        // "completed with null" from "not completed".
                        callResult = BaseFuture.NULL_VALUE;
                    }
                    // Only the first value set wins, and if the future already holds one, this
                    // result is dropped.
                    if (BaseFuture.atomicHelper.compareAndSetValue(
                        ((CallableFuture.Completer) completer).outer,
                        null,
                        callResult)) {
                        BaseFuture.complete(((CallableFuture.Completer) completer).outer);
                    }
                }
                catch (Exception e) {
                    ((CallableFuture.Completer) completer).fail(e);
                }
                break;
            case 5:
                CountdownHost target3 = (CountdownHost) this.target;
                Long time = (Long) argument;
                target3.getClass();
                // This is the time left until the absolute deadline in argument. For example, a
                // deadline of 10,000 at a now of 7,500 gives 2,500, and a past deadline gives a
                // negative value.
                long millisInFuture = time.longValue() - Calendar.getInstance().getTimeInMillis();
                (target3.timer = new ExpirationTimer(target3, millisInFuture)).start();
                break;
            case 6:
                SmsOtpInputViewModel target6 = (SmsOtpInputViewModel) this.target;
                String input = (String) this.argument;

                LiveEvent<UiState> otpResult = target6.otpResult;
                try {
                    // verify blocks this thread. Success and each listed error each post one state
                    // to otpResult, and unlisted exceptions escape run.
                    target6.repository.verify(input);
                    otpResult.postValue(UiState.success());

                } catch (final ClientUpdateRequiredError clientUpdateRequiredError) {
                    otpResult.postValue(new UiState(9));
                } catch (SmsOtpInvalidError smsOtpInvalidError) {
                    otpResult.postValue(new UiState(20));
                } catch (SmsOtpExpiredError smsOtpExpiredError) {
                    otpResult.postValue(new UiState(22));
                } catch (MaintenanceError maintenanceError) {
                    otpResult.postValue(new UiState(maintenanceError));
                } catch (NoInternetError noInternetError) {
                    otpResult.postValue(new UiState(11));
                } catch (SessionExpiredError sessionExpiredError) {
                    otpResult.postValue(new UiState(12));
                } catch (TooManyFailedAttemptsError tooManyFailedAttemptsError) {
                    otpResult.postValue(new UiState(tooManyFailedAttemptsError));
                } catch (fr.mivaro.idn.core.errors.UnknownError unknownError) {
                    otpResult.postValue(new UiState(unknownError));
                } catch (AppUpdateRequiredError appUpdateRequiredError) {
                    otpResult.postValue(new UiState(14));
                }
                break;
            default:
                PostOfficeMapViewModel target5 = (PostOfficeMapViewModel) this.target;
                LatLng location = (LatLng) this.argument;

                try
                {
                    // With no value yet, requireNonNull throws and the catch below handles it.
                    Response ress = (Response) target5.loadingEvent.getValue();
                    Objects.requireNonNull(ress);
                    // Copying lets the sort leave the response's own list untouched.
                    ArrayList<PostOffice> sortedOffices = new ArrayList<>((Collection) ress.data);
                    for (PostOffice office : sortedOffices)
                    {
                        // Distances are set on every office before sorting, which uses
                        // PostOffice's natural order.
                        office.computeDistance(location);
                    }
                    Collections.sort(sortedOffices);
                    // At most the first 20 sorted offices are published.
                    target5.officesState.postValue(sortedOffices.size() > 20 ? sortedOffices.subList(0, 20) : sortedOffices);
                } catch (Exception exception) {
                    // Any failure is only printed, and officesState keeps its previous value.
                    exception.printStackTrace();
                }
                break;
        }
    }

    /**
     * type picks the branch in run, and obj and obj2 must match that branch's casts or run throws
     * ClassCastException.
     */
    public TaskRunnable2(int type, Object obj, Object obj2)
    {
        taskType = type;
        target = obj;
        argument = obj2;
    }
}
