package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * A back press handler: while enabled, a back press runs update() instead of going back.
 */
public abstract class Switchable extends OnBackPressedCallback {

  public Switchable(boolean enabled) {
    super(enabled);
  }

  public abstract void update();

  @Override
  public void handleOnBackPressed() {
    update();
  }
}
