package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires the change-email button to the dialog. A missing view id fails at bind time.
 */
public class EmailVerifHelpDialog_ViewBinding implements Unbinder {
  public EmailVerifHelpDialog_ViewBinding(EmailVerifHelpDialog target, View source) {
    View view;
    view = ViewBindingUtils.findRequiredView(source, 2131361935, "method 'onChangeEmailButtonClicked'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailButtonClicked();
      }
    });
  }
}
