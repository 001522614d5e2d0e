/*
 * Abstract renderer base holding a clock and a listener, which reset() sets back to null.
 * Subclasses must supply handleMessage and enable, which may throw ExoPlaybackException.
 * Capabilities default to PlaybackParameters.DEFAULT, and the audio and playback-parameter setters
 * do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public abstract class BaseRenderer  {
  public  interface  Listener{}

  public EventDispatcher clock;
  public BaseRenderer.Listener listener;

  /**
   * Clears the listener and the clock.
   */
   public void reset() {
    listener = null;
    clock = null;
  }

  public PlaybackParameters getCapabilities() {
    return PlaybackParameters.DEFAULT;
  }

  public void setAudioListener(com.google.android.exoplayer2.audio.a audioAttributes) {
  }

  public abstract void handleMessage(Object payload);

  public abstract SelectionResult enable(
      RendererInfo[] streams, TrackGroups stream
      )
      throws ExoPlaybackException;

  public void setPlaybackParameters(PlaybackParameters playbackParameters) {}

}
