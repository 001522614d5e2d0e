/*
 * Plays the video whose URL arrives in the EXTRA_VIDEO_URL extra, full screen in a PlayerView
 * built in code. The player is created and released with the lifecycle: on SDK levels above 23 in
 * onStart and onStop, at 23 or below in onResume and onPause. Each release saves the position, and
 * the next initialization seeks back to it, so playback resumes where it stopped.
 */
package fr.mivaro.idn.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

public class VideoPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayer player;
    private PlayerView playerView;
    private Uri videoUri;
    /**
     * Position in milliseconds. It starts at 0 and is updated only when the player is released.
     */
    private long playbackPosition = 0;

    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    private void hideSystemUi() {
        // Fullscreen; the system bars only reappear temporarily on a swipe
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initializePlayer2() {
        player = new SimpleExoPlayer.Builder(this).build();
        player.setPlayWhenReady(true);// autoplay
        // The seek comes before prepare, and prepare is told not to reset the position, so the
        // saved point survives. For example, a video stopped at 12000 ms restarts at 12000 ms.
        player.seekTo(playbackPosition);
        MediaSource mediaSource = buildMediaSource(videoUri);
        player.prepare(mediaSource, false, false);
        playerView.setPlayer(player);

    }

    private void releasePlayer2() {
        if (player != null) {
            // The position is read before release, because the player cannot be queried
            // afterwards.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String videoUrl = getIntent().getStringExtra("EXTRA_VIDEO_URL");
        videoUri = Uri.parse(videoUrl);

        playerView = new PlayerView(this);
        setContentView(playerView);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (Util.SDK_INT <= 23) {
            Log.d("VPA", "releasePlayer() from onPause()");

            releasePlayer2();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
        // Above SDK 23, the player normally already exists from onStart. It is built here only if
        // it is null.
        if ((Util.SDK_INT <= 23 || player == null)) {
            Log.d("VPA", "initializePlayer() from onResume()");

            initializePlayer2();


        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            Log.d("VPA", "initializePlayer() from onStart()");
            initializePlayer2();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            Log.d("VPA", "releasePlayer() from onStop()");
            releasePlayer2();
        }
    }

}
