/*
 * Wires click handling for the code-verification fragment. It finds the codeInput and
 * resendSmsButton views under the given root and gives each a debounced click listener that calls
 * the matching fragment handler. If either id is missing from the layout, findRequiredView throws
 * an exception whose message names the handler method.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileNumberVerifCodeFragment_ViewBinding implements Unbinder {
  public MobileNumberVerifCodeFragment_ViewBinding(final MobileNumberVerifCodeFragment target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.codeInput, "method 'onClickCodeInput'");
    // The debouncing listener drops a second tap that arrives before the first click has finished
    // being handled, so a quick double tap calls onClickCodeInput only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCodeInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendSmsButton, "method 'onClickResendSmsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickResendSmsButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
