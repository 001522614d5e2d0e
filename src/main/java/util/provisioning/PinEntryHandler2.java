package util.provisioning;

import java.util.concurrent.Semaphore;

import unnamed.PinData;

/**
 * This pin entry callback handler releases a semaphore when pin entry
 * has been completed.
 *
 */
class PinEntryHandler2 {

  /**
   * The PIN data collected from the user.
   */
  private util.auth.request.NativeKey pinData;

  /**
   * The semaphore to release once PIN entry has been completed.
   */
  private final Semaphore gate;

  /**
   * Creates a handler without a semaphore.
   */
  public PinEntryHandler2() {
    this(null);
  }

  /**
   * Creates a handler that releases the given semaphore.
   *
   * @param gate The semaphore to release once PIN entry has been completed.
   */
  public PinEntryHandler2(Semaphore gate) {
    this.gate = gate;
  }

  /**
   * Gets a copy of the collected PIN data.
   *
   * @return A copy of the collected PIN data, or null if none was collected.
   */
  public util.auth.request.NativeKey getPinData() {
    if (pinData == null) {
      return null;
    }
    return pinData.duplicate();
  }

  /**
   * Free PIN data.
   */
  public void clearPinData() {
    if (pinData != null) {
      pinData.wipe();
    }
  }

  /**
   * Releases the semaphore, if any.
   */
  private void releaseGate() {
    if (gate != null) {
      gate.release();
    }
  }

  public void onPinEntered(PinData pinData) {
    util.sdk.internal.common.Checks.checkNotNull(new Object[]{ pinData });
    this.pinData = (util.auth.request.NativeKey) pinData.copyData();
    releaseGate();
  }

  public void onPinEntryCancelled() {
    clearPinData();
    releaseGate();
  }
}
