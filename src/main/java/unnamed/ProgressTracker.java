/*
 * Polls an ExoPlayer on the main thread and sends 25%, 50%, 75% and 100% playback milestones to
 * analytics. Each run compares the truncated percent of the last recorded position with that of
 * the current position, and only a change records the new position and checks for a milestone. The
 * runnable reposts itself to a main-looper handler at the end of every run, so once posted it
 * keeps polling, doing nothing but reposting while player is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ProgressTracker implements Runnable {
    public final Handler handler;

    /**
     * Assigned from outside; while it is null, run skips the progress check entirely.
     */
    public com.google.android.exoplayer2.Player player;

    public final ProgressCallback callback;

    /**
     * Player position at the last percent change, compared against the current position on each
     * run; starts at 0.
     */
    public long lastProgress;

    public ProgressTracker(ProgressCallback progressCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressCallback, "callback");
        this.callback = progressCallback;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.Player videoPlayer = player;


        if (videoPlayer != null) {
            double durationVideoPlayer = videoPlayer.getDuration();
            double videoPlayerCurrentPosition = videoPlayer.getCurrentPosition();

            double percentCurrentPosition = ((double) lastProgress / durationVideoPlayer);
            double percentDuration = (videoPlayerCurrentPosition / durationVideoPlayer);

            // E.g. duration 200000 and position 50000 give 25, while a lastProgress of 49000 gives
            // 24, so the position is recorded and the 25% event is sent.
            int percentInt = ((int) (percentDuration * 100));
            int percentCurrentInt = ((int) (percentCurrentPosition * 100));

            if (percentCurrentInt != percentInt) {

                lastProgress = videoPlayer.getCurrentPosition();
            // The callback must be a VideoPlayerFragment, since this cast throws for any other
            // implementation.
            VideoPlayerFragment videoPlayerFragment = ((VideoPlayerFragment) callback);

            videoPlayerFragment.tracker.getClass();

            switch(percentInt) {
            case 25:
                AnalyticsTracker.trackTouchWithProvenanceChapters("25%", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                break;
            case 50:
                AnalyticsTracker.trackTouchWithProvenanceChapters("50%", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                break;
            case 75:
                AnalyticsTracker.trackTouchWithProvenanceChapters("75%", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                break;
            case 100:
                AnalyticsTracker.trackTouchWithProvenanceChapters("100%", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                break;
            }
            }
        }

        handler.post(this);
    }

    public static abstract interface ProgressCallback {}
}
