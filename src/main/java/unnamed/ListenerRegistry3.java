/*
 * Pairs a copy-on-write listener set with a volatile context that is visible across threads.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry3 {
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
  public volatile Context context;
}
