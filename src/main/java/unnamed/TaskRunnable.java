package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One Runnable for several unrelated jobs; selector picks the job and fixes the types first,
 * second and third are cast to.
 */
public final class TaskRunnable
        implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int selector;

    public TaskRunnable(final int selector, final Object obj, final Object obj2, final Object obj3) {
        this.selector = selector;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        final int selector = this.selector;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // Any selector other than 0, 1 or 2 takes the error-reporting branch.
        switch (selector) {
            default: {
                // Retrofit's callback executor: the failure of first (the call) reaches second.
                ((Callback) second).onFailure((Call) first, (Throwable) third);
                return;
            }
            case 0: {
                final VideoRendererEventListener listener = (VideoRendererEventListener) first;
                final Format format = (Format) second;
                final DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
                // Listeners hear the new format alone before they receive it with the decoder
                // reuse evaluation.
                listener.onVideoInputFormatChanged(format);
                listener.onVideoInputFormatChanged(format, evaluation);
                return;
            }
            case 1: {
                final Executor executor = (Executor) first;
                final Runnable runnable = (Runnable) second;
                final WorkScheduler.Callback callback = (WorkScheduler.Callback) third;
                // The work is handed to the executor instead of running on this thread; its end,
                // or its failure, completes the callback.
                executor.execute(() -> {
                    try {
                        runnable.run();
                        callback.set(null);
                    } catch (Exception e) {
                        callback.setException(e);
                    }
                });
                return;
            }
            case 2: {
                // A push announced an authentication request: the screen opens the auth screen on it.
                ((PostActivationActivity) third).handleAuthExtras((Bundle) first);
                return;
            }
        }
    }
}
