/*
 * Builds Handlers through Handler.createAsync, which needs API 28 or later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
