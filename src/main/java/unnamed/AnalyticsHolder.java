/*
 * Keeps an empty handler map and the lazy provider of the analytics bridge; the given context is
 * not stored.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AnalyticsHolder {

  public final HashMap handlers = new HashMap<>();

  public final LazyProvider<AnalyticsBridge> analyticsProvider;

  public AnalyticsHolder(Context context, LazyProvider<AnalyticsBridge> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
