/*
 * Connects the change-email view of EmailVerifHelpDialog to onChangeEmailButtonClicked through a
 * debounced listener; no target reference is kept, so unbind clears nothing.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailVerifHelpDialog_ViewBinding implements Unbinder {
  public EmailVerifHelpDialog_ViewBinding(EmailVerifHelpDialog target, View source) {
    View view;
    // Throws IllegalStateException if the inflated layout lacks this view.
    view = Utils.findRequiredView(source, 2131361935, "method 'onChangeEmailButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
