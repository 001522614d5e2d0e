package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Switchable {
  
  /**
   * A copy-on-write list lets listeners be added or removed while another thread is iterating.
   */
  public final CopyOnWriteArrayList<Cancellable> listeners = new CopyOnWriteArrayList<>();
  public boolean enabled;
  
  public Switchable(boolean enabled) {
    this.enabled = enabled;
  }
  
  public abstract void update();
}
