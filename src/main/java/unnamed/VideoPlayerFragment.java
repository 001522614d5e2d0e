/*
 * Plays one video, whose URL comes from the argument EXTRA_VIDEO_URL, in a StyledPlayerView that
 * is the fragment's whole view. initializePlayer builds an ExoPlayer and releasePlayer tears it
 * down while saving the position, so the next build resumes there. On API 24 and up these calls
 * pair with onStart and onStop, below 24 with onResume and onPause. The listener posts a
 * ProgressTracker to its handler when playback is ready at position 0 and removes it when playback
 * ends. Start events go to AnalyticsTracker.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;

public class VideoPlayerFragment extends BaseFragment2 implements ProgressTracker.ProgressCallback {
    public Uri videoUri;
    public StyledPlayerView playerView;
    public SimpleExoPlayer player;
    public long position = 0L;
    public final ProgressTracker tracker = new ProgressTracker(this);
    public final VideoTracking analyticsHelper = new VideoTracking();

    /**
     * Needs videoUri and playerView, which onViewCreated and onCreateView set before the fragment
     * starts. Each call builds a fresh player.
     */
    public final void initializePlayer() {
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
        this.player = newPlayer;
        // Replaces the player's playlist with the single video item.
        newPlayer.setMediaItem(MediaItem.fromUri(this.videoUri));
        newPlayer.setPlayWhenReady(true);
        // Resumes at the saved position: 0 on first play, or for example 12000 if the last release
        // happened at 12000 ms.
        newPlayer.seekTo(newPlayer.getCurrentWindowIndex(), this.position);
        newPlayer.prepare();
        this.playerView.setPlayer(newPlayer);
        // The tracker gets each new player, so it never refers to a released instance.
        this.tracker.player = newPlayer;
        newPlayer.addAnalyticsListener(new AnalyticsListener() {
            // Logs the start event only when play is requested by the user (reason 1). Every
            // other combination is ignored.
            @Override
            public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean active, int reason) {
                if (active && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                    AnalyticsTracker.trackTouchWithProvenanceChapters("start", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                }
            }

            // State 4 (ended) stops progress polling. State 3 (ready) at position 0 logs the start
            // event and starts polling.
            @Override
            public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
                ProgressTracker progressTracker = VideoPlayerFragment.this.tracker;
                if (state == Player.STATE_ENDED) {
                    // Drops any pending run of the tracker, which ends progress polling.
                    progressTracker.handler.removeCallbacks(progressTracker);
                    return;
                }
                // Requiring position 0 means that resuming from a saved position above 0 neither
                // logs start nor begins polling again.
                if (eventTime.currentPlaybackPositionMs == 0 && state == Player.STATE_READY) {
                    AnalyticsTracker.trackTouchWithProvenanceChapters("start", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                    progressTracker.handler.post(progressTracker);
                }
            }
        });
    }

    public final void releasePlayer() {
        SimpleExoPlayer current = this.player;
        if (current != null) {
            // The position is read before release, because the player cannot be queried after it.
            // Nulling the field lets onResume see that no player exists.
            this.position = current.getCurrentPosition();
            current.release();
            this.player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Below API 24 the player lives from onResume to onPause. From 24 on it lives from onStart
        // to onStop.
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The system UI flags are reapplied on the player view at every resume.
        this.playerView.setSystemUiVisibility(4100);
        // Below API 24 a player is always built here. On 24 and up, one is built only if none
        // exists.
        if (Util.SDK_INT < 24 || this.player == null) {
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) {
            initializePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must hold EXTRA_VIDEO_URL before the player is built, since
        // initializePlayer reads videoUri.
        this.videoUri = Uri.parse(getArguments().getString("EXTRA_VIDEO_URL"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is built in code with no layout, and the field is kept for initializePlayer to
        // attach the player.
        StyledPlayerView view = new StyledPlayerView(requireContext());
        this.playerView = view;
        return view;
    }
}
