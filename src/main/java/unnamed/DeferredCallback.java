/*
 * Captures a code and a timestamp at construction, so that a later run reports exactly those
 * values to the dispatcher's listener.
 */
package unnamed;

public final class DeferredCallback implements Runnable {

  public final VideoEvents.Dispatcher target;

  public final int code;

  public final long timestamp;

  public DeferredCallback(int code, long timestamp, VideoEvents.Dispatcher target) {
    this.target = target;
    this.code = code;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    int apiLevel = PlatformInfo.apiLevel;
    target.listener.report(code, timestamp);
  }
}
