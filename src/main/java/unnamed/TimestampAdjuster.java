package unnamed;

/**
 * Adjusts and offsets sample timestamps.
 */
public final class TimestampAdjuster {

  /**
   * Per-thread first timestamp, read when lastPts holds the per-thread marker value.
   */
  public final ThreadLocal<Long> threadLocalPts = new ThreadLocal<>();

  public long timestampOffset;
  public long lastPts;
  public long lastAdjustedUs;

  public TimestampAdjuster(long firstSampleTimestampUs) {
    reset(firstSampleTimestampUs);
  }

  public synchronized void reset(long firstSampleTimestampUs) {
    lastPts = firstSampleTimestampUs;
    // A first timestamp of Long.MAX_VALUE fixes the offset at 0; any other value leaves the offset
    // unset until the first sample.
    timestampOffset = lastPts == Long.MAX_VALUE ? 0 : TIME_UNSET;
    lastAdjustedUs = -9223372036854775807L;
  }


  public synchronized long getTimestampOffset() {
    return timestampOffset;
  }


  public synchronized long getLastPts() {
    // Both marker values are reported as unset.
    return lastPts == Long.MAX_VALUE || lastPts == 9223372036854775806L ? TIME_UNSET : lastPts;
  }

  /**
   * Offsets a timestamp; the first timestamp adjusted fixes the offset.
   *
   * @param timeUs The timestamp to adjust, in microseconds.
   * @return The adjusted timestamp in microseconds.
   */
  public synchronized long adjustTimestamp(long timeUs) {
    if (timeUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (timestampOffset == -9223372036854775807L) {
      // The offset is not known yet, so it is taken from this sample.
      long lastPts = this.lastPts;
      // This marker value means each thread supplies its own first timestamp.
      if (lastPts == 9223372036854775806L) {
        // Use the first sample timestamp set for the current thread.
        lastPts = (Long) threadLocalPts.get();
      }
      // For example, lastPts 1000 and a first sample of 400 give an offset of 600.
      timestampOffset = lastPts - timeUs;
      // Notify waiting threads that the timestamp offset is now known.
      notifyAll();
    }
    lastAdjustedUs = timeUs;
    return timeUs + timestampOffset;
  }

  /**
   * Adjusts a PTS value to the corresponding time in microseconds, accounting for PTS wraparound.
   *
   * @param pts 90 kHz presentation timestamp.
   * @return The value of the given timestamp, in microseconds.
   */
  public synchronized long adjustTimestampRollover(long pts) {
    if (pts == TIME_UNSET) {
      return TIME_UNSET;
    }
    long lastAdjustedUs = this.lastAdjustedUs;
    if (lastAdjustedUs != TIME_UNSET) {
      // The wrap count for the current PTS may be closestWrapCount  or (closestWrapCount - 1),
      // and we need to snap to the one closest to lastAdjustedUs.
      long lastAdjustedPts = usToPts(lastAdjustedUs);
      // Rounds to the nearest wrap count; MAX_PTS is 2^33 ticks.
      long closestWrapCount = (lastAdjustedPts + (MAX_PTS / 2)) / MAX_PTS;
      long ptsWrapBelow = pts + (closestWrapCount - 1) * MAX_PTS;
      long ptsWrapAbove = pts + closestWrapCount * MAX_PTS;
      // Picks the unwrapped value closest to the last adjusted timestamp.
      pts = Math.abs(ptsWrapBelow - lastAdjustedPts) < Math.abs(ptsWrapAbove - lastAdjustedPts)
          ? ptsWrapBelow : ptsWrapAbove;
    }
    return adjustTimestamp(ptsToUs(pts));
  }
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long PTS_PER_SECOND = 90000L;
  private static final long MAX_PTS = 8589934592L;
  private static long ptsToUs(long pts) {
    // At 90 kHz, 90000 ticks are one second, that is 1000000 µs.
    return pts * 1000000 / PTS_PER_SECOND;
  }
  private static long usToPts(long us) {
    return us * PTS_PER_SECOND / 1000000;
  }

}
