package unnamed;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Plays one video from the fragment arguments. The player is rebuilt on every start/resume and
 * released on every stop/pause, and the saved position carries playback across that cycle.
 */
public class VideoPlayerFragment extends BaseFragment2 implements ProgressTracker.ProgressCallback {
    public Uri videoUri;
    public com.google.android.exoplayer2.ui.e playerView;
    public ExoPlayerImpl player;
    public long position = 0L;
    public final ProgressTracker tracker = new ProgressTracker(this);
    public final VideoTracking analyticsHelper = new VideoTracking();

    /**
     * Builds a player, loads videoUri as its only item, restores the saved position, then attaches
     * the view, the progress tracker and the analytics listener. It needs videoUri and playerView
     * set first, which onViewCreated and onCreateView do.
     */
    public final void initializePlayer() {
        ExoPlayerBuilder builder = new ExoPlayerBuilder(requireContext());
        // A builder may produce only one player. Setting the flag makes any second build on it
        // fail this check.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        ExoPlayerImpl newPlayer = new ExoPlayerImpl(builder);
        this.player = newPlayer;
        Uri uri = this.videoUri;
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        itemBuilder.uri = uri;
        RegularImmutableList mediaItems = ImmutableList.of(itemBuilder.build());
        // Replaces the player's playlist with the single video item
        newPlayer.verifyApplicationThread();
        // Each media item becomes a media source through the player's own factory. With one item,
        // this list has exactly one entry.
        ArrayList mediaSources = new ArrayList<>();
        for (int index = 0; index < mediaItems.size; index++) {
            MediaItem mediaItem = (MediaItem) mediaItems.get(index);
            mediaSources.add(newPlayer.mediaSourceFactory.createMediaSource(mediaItem));
        }
        newPlayer.verifyApplicationThread();
        int windowIndex = newPlayer.getCurrentWindowIndexInternal();
        long positionMs = newPlayer.getCurrentPosition();
        // Counts this playlist change as pending until the internal player acknowledges it.
        newPlayer.pendingOperationAcks++;
        ArrayList snapshots = newPlayer.mediaSourceHolderSnapshots;
        // Any previous playlist is cleared first. The shuffle order loses the same number of
        // slots, so it stays as long as the snapshot list.
        if (!snapshots.isEmpty()) {
            int size = snapshots.size();
            for (int index = size - 1; index >= 0; index--) {
                snapshots.remove(index);
            }
            newPlayer.shuffleOrder = newPlayer.shuffleOrder.cloneAndRemove(size);
        }
        ArrayList holders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            MediaSource mediaSource = (MediaSource) mediaSources.get(index);
            boolean useLazyPreparation = newPlayer.useLazyPreparation;
            MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(mediaSource, useLazyPreparation);
            holders.add(holder);
            Object uid = holder.uid;
            MaskingMediaSource.MaskingTimeline timeline = holder.mediaSource.timeline;
            // Snapshots stay index-aligned with holders. Each snapshot reuses the holder's uid and
            // masking timeline, so a timeline exists before the source is prepared.
            snapshots.add(index + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(timeline, uid));
        }
        // The shuffle order gains one slot per new holder, keeping its length equal to the
        // snapshot count.
        newPlayer.shuffleOrder = newPlayer.shuffleOrder.cloneAndInsert(holders.size());
        PlaylistTimeline playlistTimeline = new PlaylistTimeline(snapshots, newPlayer.shuffleOrder);
        boolean empty = playlistTimeline.isEmpty();
        int windowCount = playlistTimeline.windowCount;
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The timeline is masked now, so listeners see the new playlist at once. Without this they
        // would wait for the playback thread to process the update.
        PlaybackInfo maskedInfo = newPlayer.maskTimelineAndPosition(newPlayer.playbackInfo, playlistTimeline,
                newPlayer.maskWindowPositionMsOrGetPeriodPositionUs(playlistTimeline, windowIndex, positionMs));
        int playbackState = maskedInfo.playbackState;
        // States follow Player: 1 idle, 2 buffering, 4 ended. A non-idle player with a valid index
        // moves to buffering, and one with an out-of-range index moves to ended.
        if (windowIndex != -1 && playbackState != 1) {
            if (!playlistTimeline.isEmpty() && windowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo newInfo = maskedInfo.copyWithPlaybackState(playbackState);
        // The internal player works in microseconds. For example, 1500 ms becomes 1,500,000 us.
        long positionUs = Util.msToUs(positionMs);
        MediaShuffleOrder shuffleOrder = newPlayer.shuffleOrder;
        ExoPlayerImplInternal internalPlayer = newPlayer.internalPlayer;
        internalPlayer.getClass();
        ExoPlayerImplInternal.MediaSourceListUpdateMessage updateMessage =
                new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, windowIndex, positionUs);
        // Hands the new list to the playback thread, where it is applied asynchronously. This is
        // why the masked info is published on the next call rather than waiting.
        internalPlayer.handler.obtainMessage(17, updateMessage).sendToTarget();
        // A period change is flagged only when the period uid differs and the old timeline was not
        // empty. A first load onto an empty timeline is not flagged.
        newPlayer.updatePlaybackInfo(newInfo, 0, 1, false,
                !newPlayer.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid)
                        && !newPlayer.playbackInfo.timeline.isEmpty(),
                4, newPlayer.getCurrentPositionUsInternal(newInfo), -1, false);
        // Set before prepare, so playback starts as soon as enough is buffered.
        this.player.setPlayWhenReady(true);
        ExoPlayerImpl seekingPlayer = this.player;
        seekingPlayer.getClass();
        // Position is in milliseconds, saved by releasePlayer. It is 0 on the first start.
        seekingPlayer.seekTo(seekingPlayer.getCurrentMediaItemIndex(), this.position);
        this.player.prepare();
        this.playerView.setPlayer(this.player);
        ExoPlayerImpl trackedPlayer = this.player;
        ProgressTracker progressTracker = this.tracker;
        progressTracker.getClass();
        // The tracker only gets the player reference here. Polling starts when the listener sees
        // the ready state.
        progressTracker.player = trackedPlayer;
        ExoPlayerImpl listenedPlayer = this.player;
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public final void A0() {
            }

            @Override
            public final void B0() {
            }

            @Override
            public final void C0() {
            }

            @Override
            public final void D() {
            }

            @Override
            public final void D0() {
            }

            @Override
            public final void E() {
            }

            @Override
            public final void E0() {
            }

            @Override
            public final void F() {
            }

            @Override
            public final void F0() {
            }

            @Override
            public final void G() {
            }

            @Override
            public final void G0() {
            }

            @Override
            public final void H(int value) {
            }

            @Override
            public final void H0() {
            }

            @Override
            public final void I() {
            }

            @Override
            public final void I0() {
            }

            @Override
            public final void J() {
            }

            @Override
            public final void J0() {
            }

            @Override
            public final void K() {
            }

            @Override
            public final void onEvents(Player eventPlayer, AnalyticsListener.Events events) {
            }

            @Override
            public final void L() {
            }

            @Override
            public final void L0() {
            }

            @Override
            public final void M() {
            }

            @Override
            public final void M0() {
            }

            @Override
            public final void N() {
            }

            @Override
            public final void N0() {
            }

            @Override
            public final void O(le1 data) {
            }

            @Override
            public final void P(PlaybackException error) {
            }

            @Override
            public final void Q() {
            }

            @Override
            public final void S() {
            }

            @Override
            public final void T() {
            }

            @Override
            public final void U() {
            }

            @Override
            public final void V() {
            }

            @Override
            public final void W() {
            }

            @Override
            public final void X() {
            }

            @Override
            public final void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
            }

            @Override
            public final void Z() {
            }

            @Override
            public final void a0() {
            }

            @Override
            public final void b(wx2 value) {
            }

            @Override
            public final void b0() {
            }

            @Override
            public final void c(l60 value) {
            }

            @Override
            public final void c0() {
            }

            @Override
            public final void d0() {
            }

            @Override
            public final void e0() {
            }

            @Override
            public final void f() {
            }

            @Override
            public final void f0() {
            }

            @Override
            public final void g0() {
            }

            @Override
            public final void h0() {
            }

            @Override
            public final void i0() {
            }

            @Override
            public final void j0() {
            }

            @Override
            public final void k0() {
            }

            @Override
            public final void l0() {
            }

            @Override
            public final void m0() {
            }

            @Override
            public final void n() {
            }

            @Override
            public final void n0() {
            }

            @Override
            public final void o() {
            }

            @Override
            public final void o0() {
            }

            @Override
            public final void p0() {
            }

            @Override
            public final void q0() {
            }

            @Override
            public final void r0() {
            }

            @Override
            public final void s0() {
            }

            @Override
            public final void t() {
            }

            @Override
            public final void t0() {
            }

            @Override
            public final void u0() {
            }

            @Override
            public final void v0() {
            }

            @Override
            public final void w0() {
            }

            @Override
            public final void x0() {
            }

            @Override
            public final void y() {
            }

            @Override
            public final void y0(AnalyticsListener.EventTime eventTime, le1 data) {
            }

            @Override
            public final void z() {
            }

            @Override
            public final void z0() {
            }

            // Logs the start event only when active is true and state is 1. Every other
            // combination is ignored.
            @Override
            public final void g(int state, boolean active) {
                if (active) {
                    if (state == 1) {
                        VideoPlayerFragment fragment = VideoPlayerFragment.this;
                        fragment.analyticsHelper.getClass();
                        AnalyticsTracker.trackTouchWithProvenanceChapters("start", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                        return;
                    }
                }
            }

            // State 4 (ended) stops progress polling. State 3 (ready) with eventTime.i equal to 0
            // logs the start event and starts polling.
            @Override
            public final void R(AnalyticsListener.EventTime eventTime, int state) {
                VideoPlayerFragment fragment = VideoPlayerFragment.this;
                if (state == 4) {
                    ProgressTracker endedTracker = fragment.tracker;
                    endedTracker.getClass();
                    // Removes the tracker runnable, so no progress callbacks run after playback
                    // has ended.
                    endedTracker.handler.removeCallbacks(endedTracker);
                    return;
                }
                if (eventTime.i == 0) {
                    if (state == 3) {
                        fragment.analyticsHelper.getClass();
                        AnalyticsTracker.trackTouchWithProvenanceChapters("start", "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                        ProgressTracker readyTracker = fragment.tracker;
                        readyTracker.getClass();
                        // Each qualifying ready event posts the tracker runnable again.
                        readyTracker.handler.post(readyTracker);
                    }
                }
            }
        };
        listenedPlayer.getClass();
        listenedPlayer.analyticsCollector.addListener(listener);
    }

    /**
     * Saves the position and releases every player resource, then clears the reference so the next
     * initializePlayer builds a fresh player. Does nothing when no player exists.
     */
    public final void releasePlayer() {
        ExoPlayerImpl current = this.player;
        if (current != null) {
            // Must be read before release, because the saved value is used by the next seekTo.
            this.position = current.getCurrentPosition();
            ExoPlayerImpl releasing = this.player;
            releasing.getClass();
            StringBuilder message = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(releasing))).append(" [ExoPlayerLib/2.18.2] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            HashSet<String> modules = ExoPlayerLibraryInfo.registeredModules;
            String modulesString;
            synchronized (ExoPlayerLibraryInfo.class) {
                modulesString = ExoPlayerLibraryInfo.registeredModulesString;
            }
            Log.i("ExoPlayerImpl", message.append(modulesString).append("]").toString());
            releasing.verifyApplicationThread();
            // The audio track kept for the session id exists only below API 21. It is released and
            // dropped here.
            if (Util.SDK_INT < 21) {
                AudioTrack track = releasing.keepSessionIdAudioTrack;
                if (track != null) {
                    track.release();
                    releasing.keepSessionIdAudioTrack = null;
                }
            }
            releasing.audioBecomingNoisyManager.a();
            StreamVolumeManager volumeManager = releasing.streamVolumeManager;
            StreamVolumeManager.VolumeChangeReceiver receiver = volumeManager.receiver;
            if (receiver != null) {
                // Unregistering can throw. The error is logged and release continues, and the
                // receiver is cleared either way.
                try {
                    volumeManager.applicationContext.unregisterReceiver(receiver);
                } catch (RuntimeException exception) {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }
                volumeManager.receiver = null;
            }
            releasing.wakeLockManager.getClass();
            releasing.wifiLockManager.getClass();
            AudioFocusManager focusManager = releasing.audioFocusManager;
            focusManager.playerControl = null;
            focusManager.abandonAudioFocusIfHeld();
            // If the playback thread does not confirm release, listeners receive an error event
            // before they are released.
            if (!releasing.internalPlayer.release()) {
                releasing.listeners.sendEvent(10, new yq2(2));
            }
            releasing.listeners.release();
            releasing.playbackInfoUpdateHandler.g();
            releasing.bandwidthMeter.removeEventListener(releasing.analyticsCollector);
            // Leaves the info idle, with the buffered position equal to the current position and
            // zero buffered duration. Readers after release therefore see nothing loaded.
            PlaybackInfo idleInfo = releasing.playbackInfo.copyWithPlaybackState(1);
            releasing.playbackInfo = idleInfo;
            PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            releasing.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            releasing.playbackInfo.totalBufferedDurationUs = 0L;
            releasing.analyticsCollector.release();
            releasing.trackSelector.release();
            releasing.removeSurfaceCallbacks();
            Surface surface = releasing.ownedSurface;
            if (surface != null) {
                surface.release();
                releasing.ownedSurface = null;
            }
            releasing.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
            this.player = null;
        }
    }

    /**
     * From API 24, a window can be visible while paused, so the player lives from onStart to
     * onStop. Below API 24 it lives from onResume to onPause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 4100 = 4096 + 4, the platform flags for sticky immersive mode and fullscreen.
        this.playerView.setSystemUiVisibility(4100);
        // On API 24+ the player normally already exists from onStart, so it is built here only
        // when missing.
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
        // Arguments must hold EXTRA_VIDEO_URL. A missing key gives null, and Uri.parse rejects
        // null.
        this.videoUri = Uri.parse(getArguments().getString("EXTRA_VIDEO_URL"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is built in code. onResume and initializePlayer rely on this reference being
        // set.
        com.google.android.exoplayer2.ui.e view = new com.google.android.exoplayer2.ui.e(requireContext());
        this.playerView = view;
        return view;
    }
}
