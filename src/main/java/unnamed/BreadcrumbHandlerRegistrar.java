package unnamed;

import android.util.Log;

/**
 * A breadcrumb source that cannot register handlers; it only logs this at debug level.
 */
public final class BreadcrumbHandlerRegistrar implements BreadcrumbEventSource {

  @Override
  public final void registerHandler(BreadcrumbEventHandler handler) {
  // Logging happens only when debug is enabled for this tag, and the handler is never stored or
  // called.
  if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
