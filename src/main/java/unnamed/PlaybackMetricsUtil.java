package unnamed;

import android.media.metrics.PlaybackMetrics;

/** Utility class for applying metrics to PlaybackMetrics builders. */
public final class PlaybackMetricsUtil {

  /** Sets the number of network bytes read on the given builder. */
  public static void applyNetworkBytesRead(
      PlaybackMetrics.Builder metricsBuilder, long networkBytesRead) {
    // Passes the byte count straight through to the builder, with no range or sign check.
    metricsBuilder.setNetworkBytesRead(networkBytesRead);
  }
}
