/*
 * Full-screen video player activity that streams one URL, taken from the EXTRA_VIDEO_URL intent
 * extra, with ExoPlayer. startPlayer builds the player, and releasePlayer tears it down after
 * saving the position so that the next startPlayer resumes from there. Which lifecycle callbacks
 * create and release the player depends on the API level: from 24 on it follows onStart and
 * onStop, below that onResume and onPause.
 */
package fr.mivaro.idn.ui.pages.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPlayerActivity
    extends AppCompatActivity {

  public SimpleExoPlayer player;

  public Uri videoUri;
  public long playbackPosition = 0L;
  public PlayerView playerView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The intent must carry the URL as a string extra; the URI is parsed once and reused for every
    // new player.
    this.videoUri = Uri.parse(getIntent().getStringExtra("EXTRA_VIDEO_URL"));
    playerView = new PlayerView(this);
    setContentView(playerView);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Below API 24 the player is released on pause, pairing with its creation in onResume.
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
    // On API 24 and above, onStart has normally built the player already, so the null check
    // prevents a second one; below 24 a new player is always built here.
    if (Util.SDK_INT < 24 || player == null) {
      startPlayer();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // From API 24 an activity can be visible but paused in multi-window mode, so the player lives
    // from onStart to onStop rather than from resume to pause.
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



  public final void startPlayer() {
    player = new SimpleExoPlayer.Builder(this).build();
    // User agent: <package>/<version> (Linux;Android <release>) ExoPlayerLib/2.14.2
    String userAgent = Util.getUserAgent(this, getPackageName());
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(MediaItem.fromUri(videoUri));
    // Replace the playlist with this single media source
    player.setMediaSource(mediaSource);
    // Play as soon as the player is ready
    player.setPlayWhenReady(true);
    // playbackPosition is 0 on the first start, so playback begins at the beginning. After a
    // release that saved, for example, 42000 ms, the new player seeks to 42 seconds before
    // prepare.
    player.seekTo(player.getCurrentWindowIndex(), playbackPosition);
    player.prepare();
    playerView.setPlayer(player);
  }


  public final void releasePlayer() {
    SimpleExoPlayer currentPlayer = player;
    if (currentPlayer != null) {
      // The position is read before release, since a released player can no longer report it.
      // Clearing player then lets onResume and the next start see that it is gone.
      playbackPosition = currentPlayer.getCurrentPosition();
      currentPlayer.release();
      player = null;
    }
  }
}
