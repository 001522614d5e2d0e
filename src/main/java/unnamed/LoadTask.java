/*
 * Captures a holder, a media source, load details and media details at construction, so the call
 * on the media source can run later on whichever thread executes this task.
 */
package unnamed;

/**
 * Forwards a load event for the holder's window and media period to the listener.
 */
public final class LoadTask implements Runnable {

  public final com.google.android.exoplayer2.source.j.a eventListenerHolder;
  public final com.google.android.exoplayer2.source.j mediaSource;
  public final LoadDetails dataSpec;
  public final MediaDetails callback;

  public LoadTask(
      com.google.android.exoplayer2.source.j.a eventListenerHolder,
      com.google.android.exoplayer2.source.j mediaSource,
      LoadDetails dataSpec,
      MediaDetails callback) {
    this.eventListenerHolder = eventListenerHolder;
    this.mediaSource = mediaSource;
    this.dataSpec = dataSpec;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The holder's two fields are read when run executes, not when the task is built, so any
    // change to them before then is picked up.
    int windowIndex = eventListenerHolder.a;
    com.google.android.exoplayer2.source.i.b mediaPeriodId = eventListenerHolder.b;
    mediaSource.U(windowIndex, mediaPeriodId, dataSpec, callback);
  }
}
