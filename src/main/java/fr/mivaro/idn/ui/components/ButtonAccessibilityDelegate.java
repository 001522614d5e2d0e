package fr.mivaro.idn.ui.components;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import unnamed.NodeInfoCompat;
import unnamed.SqlFormat;
import unnamed.ViewAccessibilityDelegate;

/**
 * Makes accessibility services announce the host as a Button.
 */
public final class ButtonAccessibilityDelegate
    extends ViewAccessibilityDelegate {

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
    AccessibilityNodeInfo node = info.node;
    SqlFormat.applyClassName(helper, host, node, Button.class, info);
  }
}
