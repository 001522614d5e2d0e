/*
 * Connects the two buttons of ExitPairingConfirmationDialog through debounced listeners: one goes
 * to confirmCloseClick, which finishes the activity's task, and the other to
 * continueActivationClick, which only dismisses. findRequiredView throws if either view is absent
 * from the layout, and unbind releases nothing.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExitPairingConfirmationDialog_ViewBinding implements Unbinder {
  public ExitPairingConfirmationDialog_ViewBinding(
      ExitPairingConfirmationDialog target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, 2131362021, "method 'confirmCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCloseClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362031, "method 'continueActivationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueActivationClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
