package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Delegates to Android's {@link SystemClock}.
 */
public final class AndroidSystemClock implements Clock {

  /** {@inheritDoc} Implementation delegates to {@link Handler#Handler(Looper, Handler.Callback)}. */
  @Override
  public HandlerMessenger createHandler(Looper looper, Handler.Callback callback) {
    // Each call wraps a new Handler on the given looper, so callers must keep the returned
    // messenger if they need it later.
    return new HandlerMessenger(new Handler(looper, callback));
  }

  /**
   * {@inheritDoc}
   *
   * <p>Implementation delegates to {@link SystemClock#elapsedRealtime()}.
   */
  @Override
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  /**
   * {@inheritDoc}
   *
   * <p>Implementation delegates to {@link SystemClock#uptimeMillis()}.
   */
  @Override
  public long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }

  /**
   * Releasing this clock is a no-op because it holds no resources of its own.
   */
  @Override
  public void release() {
    // Do nothing.
  }
}
