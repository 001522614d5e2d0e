/*
 * Attaches a debounced click listener to the view with id button under the given root and forwards
 * clicks to onClickValidateButton. Because the fragment binds against its number view, this is
 * that view's button field. A missing id throws, and the error names the method.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileNumberVerifNumberFragment_ViewBinding implements Unbinder {
  public MobileNumberVerifNumberFragment_ViewBinding(final MobileNumberVerifNumberFragment target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickValidateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickValidateButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
