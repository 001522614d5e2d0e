/*
 * Static pass-throughs to a ViewGroup's layout mode getter and setter.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupLayoutModes {
  public static int getLayoutMode(ViewGroup group) {
    return group.getLayoutMode();
  }

  public static void setLayoutMode(ViewGroup group, int mode) {
    group.setLayoutMode(mode);
  }
}
