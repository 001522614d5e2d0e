package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.inject.Provider;
import com.google.common.util.concurrent.SettableFuture;

import fr.mivaro.idn.core.entities.PostOffice;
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
                listeners.pendingProviders.add((Provider<?>) argument);
            } else
            {
                listeners.resolvedValues.add(((Provider<?>) argument).get());
            }
        }
    }

    @Override
    public void run()
    {
        switch (taskType)
        {
            case 1:
                // ExoPlayer's ads source posts this task; R8 kept only its failure.
                throw null;
            case 2:
                VideoRendererEventListener listener = (VideoRendererEventListener) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                // The counters are brought up to date before the listener reads them.
                counters.ensureUpdated();
                listener.onVideoDisabled(counters);
                break;
            case 3:
                deliverResult();
                break;
            case 4:
                Callable callable = (Callable) target;
                SettableFuture completer = (SettableFuture) argument;
                // Any exception from call() fails the future instead of escaping run. Only the
                // first value set wins: a future that already holds one drops this result.
                try {
                    completer.set(callable.call());
                }
                catch (Exception e) {
                    completer.setException(e);
                }
                break;
            case 5:
                SecureAuthController target3 = (SecureAuthController) this.target;
                Long time = (Long) argument;
                target3.getClass();
                // This is the time left until the absolute deadline in argument. For example, a
                // deadline of 10,000 at a now of 7,500 gives 2,500, and a past deadline gives a
                // negative value.
                long millisInFuture = time.longValue() - Calendar.getInstance().getTimeInMillis();
                (target3.timer = new ResendCountDownTimer(target3, millisInFuture)).start();
                break;
            case 6:
                // Checks the code typed on the SMS screen; the screen hears the outcome through
                // otpResult and otpError.
                ((SmsOtpInputViewModel) this.target).verify((String) this.argument);
                break;
            default:
                PostOfficeMapViewModel target5 = (PostOfficeMapViewModel) this.target;
                LatLng location = (LatLng) this.argument;

                try
                {
                    // With no value yet, requireNonNull throws and the catch below handles it.
                    Response ress = target5.loadingEvent.getValue();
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
