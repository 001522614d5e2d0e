/*
 * Declares a source that registers bandwidth listeners, each paired with a Handler, removes them,
 * and exposes a TransferListener. The nested types hold a registration-result callback and the
 * listener contract. The contract's ListenerList stores handler–listener pairs in a copy-on-write
 * list.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface EventDispatcher {

  public void addListener(Handler handler, EventDispatcher.BandwidthListener listener);

  public com.google.android.exoplayer2.upstream.TransferListener getPlayer();

  public void removeListener(EventDispatcher.BandwidthListener listener);

  /** Told of the result of the device's registration with the out-of-band server. */
  public static interface Callback {

    public void handleRegistrationResult(RegistrationResult result);
  }

  public static interface BandwidthListener {

    public void onBytesTransferred(int elapsedMs, long bytesTransferred, long bitrateEstimate);

    public static final class ListenerList {
      /**
       * Copy-on-write, so iteration works on a snapshot and removing during a loop raises no
       * ConcurrentModificationException.
       */
      public final CopyOnWriteArrayList<EventDispatcher.BandwidthListener.ListenerList.ListenerHolder> listeners = new CopyOnWriteArrayList();

      public final void removeListener(EventDispatcher.BandwidthListener listener) {
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
          EventDispatcher.BandwidthListener.ListenerList.ListenerHolder listener2 = (EventDispatcher.BandwidthListener.ListenerList.ListenerHolder) iterator.next();
          // Matches by reference, so every holder of that listener, duplicates included, is
          // removed. released is set first, so code still holding a removed holder can see that it
          // was removed.
          if (listener2.listener == listener) {
            listener2.released = true;
            this.listeners.remove(listener2);
          }
        }
      }

      public static final class ListenerHolder {
        public final Handler handler;
        public final EventDispatcher.BandwidthListener listener;
        /**
         * Starts false and is set to true only by removeListener.
         */
        public boolean released;

        public ListenerHolder(Handler handler, EventDispatcher.BandwidthListener listener) {
          this.handler = handler;
          this.listener = listener;
        }
      }
    }
  }
}
