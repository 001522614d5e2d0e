package fr.mivaro.idn.ui.pages.videoplayer;

import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsCollector;
import unnamed.AnalyticsEventInvoker;
import unnamed.AnalyticsListener;
import unnamed.AudioFocusManager;
import unnamed.C;
import unnamed.CompatActivity;
import unnamed.DefaultDataSourceFactory;
import unnamed.DefaultExtractorsFactory;
import unnamed.ExoPlayerImpl;
import unnamed.ExoPlayerImplInternal;
import unnamed.ExoPlayerLibraryInfo;
import unnamed.ExtractorsAdapterFactory;
import unnamed.HandlerWrapper;
import unnamed.ListenerSet;
import unnamed.MediaItem;
import unnamed.MediaSourceList;
import unnamed.PlaybackInfo;
import unnamed.PlaylistTimeline;
import unnamed.ReleaseErrorEvent;
import unnamed.ShuffleOrder;
import unnamed.SimpleExoPlayer;
import unnamed.StreamVolumeManager;
import unnamed.StringBuilderAppend;
import unnamed.StringBuilderEnd;
import unnamed.StringBuilderStart;
import unnamed.StringLength;
import unnamed.SystemHandlerWrapper;
import unnamed.Util;
import unnamed.WakeLockManager;
import unnamed.WifiLockManager;

/**
 * Full-screen player for the URL passed as EXTRA_VIDEO_URL; it remembers the position across
 * player releases.
 */
public class VideoPlayerActivity
    extends CompatActivity {

  public SimpleExoPlayer player;

  public Uri videoUri;
  /**
   * Kept across releases so a recreated player resumes where the last one stopped; starts at 0.
   */
  public long playbackPosition = 0L;
  public com.google.android.exoplayer2.ui.d playerView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing extra gives a null string, which Uri.parse does not accept.
    this.videoUri = Uri.parse(getIntent().getStringExtra("EXTRA_VIDEO_URL"));    playerView = new com.google.android.exoplayer2.ui.d(this);
    setContentView(playerView);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Below API 24 the player lives between onResume and onPause; from API 24 it lives between
    // onStart and onStop.
    if (Util.SDK_INT < 24) {
      releasePlayer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    playerView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    // On API 24 and up onStart has normally created the player already, so this only fills a gap
    // when player is still null.
    if (Util.SDK_INT < 24 || player == null) {
      startPlayer();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (Util.SDK_INT >= 24) {
      startPlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (Util.SDK_INT >= 24) {
      releasePlayer();
    }
  }



  /**
   * Builds a new player for videoUri, replaces its playlist with that one item, and starts
   * playback from playbackPosition.
   */
  public final void startPlayer() {
    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
    // A builder may build only once; this flag check fails on reuse.
    com.google.android.exoplayer2.util.a.d(!playerBuilder.buildCalled);
    playerBuilder.buildCalled = true;
    player = new SimpleExoPlayer(playerBuilder);
    Uri uri = videoUri;

    // User agent: <package>/<version> (Linux;Android <release>) ExoPlayerLib/2.14.2
    String packageName = getPackageName();
    int sdkInt = Util.SDK_INT;
    String versionName = "?";
    try {
      String currentPackageName = getPackageName();
      versionName = getPackageManager().getPackageInfo(currentPackageName, 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // the version stays "?"
    }
    String osRelease = Build.VERSION.RELEASE;
    // Capacity hint is the three string lengths plus 38 for the fixed text; with "?" as version
    // and 10-char package and "11" release it reserves 51.
    String userAgent = StringBuilderEnd.appendAndBuild(StringBuilderStart.create(StringLength.plus(osRelease, StringLength.plus(versionName, StringLength.plus(packageName, 38))), packageName, "/", versionName, " (Linux;Android "),
        osRelease, ") ", "ExoPlayerLib/2.14.2");
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    ExtractorsAdapterFactory extractorFactory = new ExtractorsAdapterFactory(extractorsFactory);
    com.google.android.exoplayer2.drm.a drmProvider = new com.google.android.exoplayer2.drm.a();
    com.google.android.exoplayer2.upstream.a loadErrorPolicy = new com.google.android.exoplayer2.upstream.a();
    int mediaItemField = MediaItem.f;

    // Media item built from the video URI
    MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
    mediaItemBuilder.uri = uri;
    MediaItem mediaItem = mediaItemBuilder.build();
    Objects.requireNonNull(mediaItem.playbackProperties);
    MediaItem.PlaybackProperties playbackProperties = mediaItem.playbackProperties;
    Object tag = playbackProperties.tag;
    Objects.requireNonNull(playbackProperties);
    MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
    com.google.android.exoplayer2.drm.d drmSessionManager;
    // DRM managers need API 18; below that, or with no DRM config, the shared default manager is
    // used.
    if (drmConfiguration != null && Util.SDK_INT >= 18) {
      synchronized (drmProvider.a_4) {
        // The manager is rebuilt only when the config changes, and under the provider lock so
        // threads agree on it.
        if (!Util.areEqual(drmConfiguration, drmProvider.b)) {
          drmProvider.b = drmConfiguration;
          drmProvider.c = drmProvider.a(drmConfiguration);
        }
        drmSessionManager = drmProvider.c;
        Objects.requireNonNull(drmSessionManager);
      }
    } else {
      drmSessionManager = com.google.android.exoplayer2.drm.d.a_4;
    }
    // 1048576 bytes is the load interval passed to the progressive source.
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);

    // Replace the playlist with this single media source
    SimpleExoPlayer exoPlayer = player;
    exoPlayer.verifyApplicationThread();
    ExoPlayerImpl playerImpl = exoPlayer.player;
    Objects.requireNonNull(playerImpl);
    List mediaSources = Collections.singletonList(mediaSource);
    int currentWindowIndex = playerImpl.getCurrentWindowIndexInternal();
    long currentPositionMs = playerImpl.getCurrentPosition();
    // Counts an operation whose acknowledgement from the playback thread is still pending.
    playerImpl.pendingOperationAcks++;
    // All existing entries are removed first, so this replaces the playlist rather than appending.
    if (!playerImpl.mediaSourceHolderSnapshots.isEmpty()) {
      playerImpl.removeMediaSourceHolders(0, playerImpl.mediaSourceHolderSnapshots.size());
    }
    ArrayList holders = new ArrayList<>();
    for (int index = 0; index < mediaSources.size(); index++) {
      MediaSource source = (MediaSource) mediaSources.get(index);
      boolean useLazyPreparation = playerImpl.useLazyPreparation;
      MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(source, useLazyPreparation);
      holders.add(holder);
      List<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots = playerImpl.mediaSourceHolderSnapshots;
      Object uid = holder.uid;
      MaskingMediaSource.MaskingTimeline timeline = holder.mediaSource.timeline;
      snapshots.add(index + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(uid, timeline));
    }
    ShuffleOrder shuffleOrder = playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(0, holders.size());
    PlaylistTimeline playlistTimeline = new PlaylistTimeline(playerImpl.mediaSourceHolderSnapshots, shuffleOrder);
    // A window index of -1 never reaches this throw, since windowCount is never negative.
    if (!playlistTimeline.isEmpty() && -1 >= playlistTimeline.windowCount) {
      throw new IllegalSeekPositionException(playlistTimeline, -1, -9223372036854775807L);
    }
    PlaybackInfo maskedInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, playlistTimeline, playerImpl.getPeriodPositionOrMaskWindowPosition(playlistTimeline, currentWindowIndex, currentPositionMs));
    int maskingPlaybackState = maskedInfo.playbackState;
    // With a non-idle state, a kept index that still fits gives state 2, otherwise 4.
    if (currentWindowIndex != -1 && maskingPlaybackState != 1) {
      if (!playlistTimeline.isEmpty() && currentWindowIndex < playlistTimeline.windowCount) {
        maskingPlaybackState = 2;
      } else {
        maskingPlaybackState = 4;
      }
    }
    PlaybackInfo newPlaybackInfo = maskedInfo.copyWithPlaybackState(maskingPlaybackState);
    ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
    long startPositionUs = C.msToUs(currentPositionMs);
    ShuffleOrder currentShuffleOrder = playerImpl.shuffleOrder;
    HandlerWrapper handler = internalPlayer.handler;
    ExoPlayerImplInternal.MediaSourceListUpdateMessage updateMessage = new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, currentShuffleOrder, currentWindowIndex, startPositionUs, null);
    ((SystemHandlerWrapper.SystemMessage) ((SystemHandlerWrapper) handler).obtainMessage(17, updateMessage)).sendToTarget();
    playerImpl.updatePlaybackInfo(newPlaybackInfo, 0, 1, false, !playerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !playerImpl.playbackInfo.timeline.isEmpty(), 4, playerImpl.getCurrentPositionUsInternal(newPlaybackInfo), -1);

    // Play as soon as the player is ready
    SimpleExoPlayer playingPlayer = player;
    playingPlayer.verifyApplicationThread();
    // Audio focus decides whether playWhenReady actually takes effect.
    int playerCommand = playingPlayer.audioFocusManager.updateAudioFocus(true, playingPlayer.getPlaybackState());
    playingPlayer.updatePlayWhenReady(true, playerCommand, SimpleExoPlayer.getPlayWhenReadyChangeReason(true, playerCommand));

    // Resume from the saved position
    SimpleExoPlayer seekingPlayer = player;
    long position = playbackPosition;
    // Seek happens before prepare so loading starts at the saved position, not at zero.
    seekingPlayer.seekTo(seekingPlayer.getCurrentWindowIndex(), position);
    player.prepare();
    playerView.setPlayer(player);

  }

  /**
   * Saves the position and tears the player down; does nothing when no player exists.
   */
  public final void releasePlayer() {
    SimpleExoPlayer currentPlayer = player;
    if (currentPlayer != null) {
      // Read first, as the player is unusable after the release below.
      playbackPosition = currentPlayer.getCurrentPosition();
      SimpleExoPlayer exoPlayer = player;
      exoPlayer.verifyApplicationThread();
      // The keep-session audio track exists only below API 21.
      if (Util.SDK_INT < 21) {
        AudioTrack audioTrack = exoPlayer.keepSessionIdAudioTrack;
        if (audioTrack != null) {
          audioTrack.release();
          exoPlayer.keepSessionIdAudioTrack = null;
        }
      }
      exoPlayer.audioBecomingNoisyManager.setEnabled(false);
      StreamVolumeManager streamVolumeManager = exoPlayer.streamVolumeManager;
      StreamVolumeManager.VolumeChangeReceiver receiver = streamVolumeManager.receiver;
      if (receiver != null) {
        try {
          streamVolumeManager.applicationContext.unregisterReceiver(receiver);
        } catch (RuntimeException e) {
          com.google.android.exoplayer2.util.b.c("StreamVolumeManager", "Error unregistering stream volume receiver", e);
        }
        streamVolumeManager.receiver = null;
      }
      WakeLockManager wakeLockManager = exoPlayer.wakeLockManager;
      wakeLockManager.stayAwake = false;
      wakeLockManager.updateWakeLock();
      WifiLockManager wifiLockManager = exoPlayer.wifiLockManager;
      wifiLockManager.stayAwake = false;
      wifiLockManager.updateWifiLock();
      AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
      audioFocusManager.playerControl = null;
      audioFocusManager.abandonAudioFocus();
      ExoPlayerImpl playerImpl = exoPlayer.player;
      Objects.requireNonNull(playerImpl);
      String instanceId = Integer.toHexString(System.identityHashCode(playerImpl));
      String deviceInfo = Util.DEVICE_DEBUG_INFO;
      HashSet<String> registeredModules = ExoPlayerLibraryInfo.registeredModules;
      String modules;
      synchronized (ExoPlayerLibraryInfo.class) {
        modules = ExoPlayerLibraryInfo.registeredModulesString;
      }
      StringBuilder builder = StringBuilderStart.create(StringLength.plus(modules, StringLength.plus(deviceInfo, StringLength.plus(instanceId, 36))), "Release ", instanceId, " [",
          "ExoPlayerLib/2.14.2");
      StringBuilderAppend.appendAll(builder, "] [", deviceInfo, "] [", modules);
      Log.i("ExoPlayerImpl", builder.append("]").toString());

      // Ask the playback thread to release and wait for it, up to the release timeout
      ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
      boolean released;
      synchronized (internalPlayer) {
        // Message 7 asks the playback thread to release; skipped if already released or the thread
        // is dead.
        if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
          ((SystemHandlerWrapper) internalPlayer.handler).sendEmptyMessage(7);
          long remainingMs = internalPlayer.releaseTimeoutMs;
          synchronized (internalPlayer) {
            long deadlineMs = internalPlayer.clock.elapsedRealtime() + remainingMs;
            boolean interrupted = false;
            // The timeout is recomputed from a fixed deadline, so spurious wakeups do not extend
            // the total wait.
            for (; !Boolean.valueOf(internalPlayer.released) && remainingMs > 0L; remainingMs = deadlineMs - internalPlayer.clock.elapsedRealtime()) {
              try {
                internalPlayer.clock.onThreadBlocked();
                internalPlayer.wait(remainingMs);
              } catch (InterruptedException e) {
                interrupted = true;
              }
            }
            // The interrupt is swallowed during the wait and restored afterwards so callers still
            // see it.
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
          }
          released = internalPlayer.released;
        } else {
          released = true;
        }
      }
      // A timed-out release is reported to listeners as event 11 before they are released.
      if (!released) {
        ListenerSet listeners = playerImpl.listeners;
        listeners.queueEvent(11, ReleaseErrorEvent.INSTANCE);
        listeners.flushEvents();
      }
      playerImpl.listeners.release();
      ((SystemHandlerWrapper) playerImpl.playbackInfoUpdateHandler).handler.removeCallbacksAndMessages(null);
      AnalyticsCollector playerAnalytics = playerImpl.analyticsCollector;
      if (playerAnalytics != null) {
        playerImpl.bandwidthMeter.removeEventListener(playerAnalytics);
      }
      // State 1 marks the player idle; buffered data is reset to nothing.
      PlaybackInfo idleInfo = playerImpl.playbackInfo.copyWithPlaybackState(1);
      playerImpl.playbackInfo = idleInfo;
      PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
      playerImpl.playbackInfo = loadingInfo;
      loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
      playerImpl.playbackInfo.totalBufferedDurationUs = 0L;

      // Report the release to the analytics listeners
      AnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
      AnalyticsListener.EventTime eventTime = analyticsCollector.k0();
      // Event 1036 records the release time for analytics listeners.
      analyticsCollector.eventTimes.put(1036, eventTime);
      ListenerSet analyticsListeners = analyticsCollector.listeners;
      AnalyticsEventInvoker releasedEvent = new AnalyticsEventInvoker(eventTime, 1);
      SystemHandlerWrapper listenerHandler = (SystemHandlerWrapper) analyticsListeners.handler;
      Objects.requireNonNull(listenerHandler);
      SystemHandlerWrapper.SystemMessage message = SystemHandlerWrapper.obtainSystemMessage();
      message.message = listenerHandler.handler.obtainMessage(1, 1036, 0, releasedEvent);
      message.sendToTarget();
      exoPlayer.removeSurfaceCallbacks();
      Surface surface = exoPlayer.ownedSurface;
      if (surface != null) {
        surface.release();
        exoPlayer.ownedSurface = null;
      }
      if (exoPlayer.isPriorityTaskManagerRegistered) {
        // A registered priority task manager always ends in a NullPointerException here.
        Objects.requireNonNull(null);
        throw null;
      }
      exoPlayer.currentCues = Collections.emptyList();
      // Cleared last so the next resume or start builds a new player.
      player = null;
    }
  }
}
