/*
 * Android Handler bound to a given Looper, optionally with a MessageCallback passed to the Handler
 * constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
  public CallbackHandler(Looper looper) {
    super(looper);
  }
  public CallbackHandler(Looper looper, MessageCallback callback) {
    super(looper, callback);
  }
  
}
