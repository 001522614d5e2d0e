/*
 * Makes accessibility services announce the host view as a button by reporting the Button class
 * name after the default node information is filled in.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate
    extends AccessibilityDelegateCompat {

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setClassName(Button.class.getName());
  }
}
