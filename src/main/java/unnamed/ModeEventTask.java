/*
 * Event task with two modes fixed by its constructor: mode 0 asks the host's service for the GMP
 * app id through a ResultListener, and mode 1 reports an Activity as resumed at the base's
 * elapsedTimestamp.
 */
package unnamed;

import android.app.Activity;

public final class ModeEventTask extends BaseEventTask {
  /**
   * Set only by the constructors, and both switches cast owner and mParam by it.
   */
  public final int mode;
  public final Object owner;
  public final Object mParam;

  public ModeEventTask(ServiceHost owner, ResultListener param) {
    super(owner, true);
    this.mode = 0;
    this.owner = owner;
    this.mParam = param;
  }

  public ModeEventTask(EventHost owner, Activity param) {
    super(owner.host, true);
    this.mode = 1;
    this.owner = owner;
    this.mParam = param;
  }

  @Override
  public final void runTask() {
    switch (mode) {
      case 0:
        {
          EventService owner = ((ServiceHost) this.owner).service;
          Preconditions.checkNotNull(owner);
          owner.getGmpAppId((ResultListener) this.mParam);
          return;
        }
      default:
        {
          EventService service = ((EventHost) this.owner).host.service;
          Preconditions.checkNotNull(service);
          Activity param = (Activity) this.mParam;
          service.onActivityResumed(new ValueHolder<>(param), this.elapsedTimestamp);
          return;
        }
    }
  }

  @Override
  public final void cancelTask() {
    switch (mode) {
      // A cancelled lookup still answers its listener, with null.
      case 0:
        ((ResultListener) this.mParam).onResult(null);
        return;
      default:
    }
  }
}
