package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires the validate button to the fragment; the id must exist in the layout.
 */
public class MobileNumberVerifNumberFragment_ViewBinding implements Unbinder {
  public MobileNumberVerifNumberFragment_ViewBinding(final MobileNumberVerifNumberFragment target,
      View source) {
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.button, "method 'onClickValidateButton'");
    view.setOnClickListener(new ClickListener() {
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
