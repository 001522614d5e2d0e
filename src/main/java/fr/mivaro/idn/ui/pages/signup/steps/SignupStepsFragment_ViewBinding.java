/*
 * Butter Knife binding for the steps fragment: it finds the required button under source and sends
 * debounced clicks to onClickButton, assigning no fields. Binding throws at once if the layout has
 * no such button.
 */
package fr.mivaro.idn.ui.pages.signup.steps;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupStepsFragment_ViewBinding implements Unbinder {
  public SignupStepsFragment_ViewBinding(final SignupStepsFragment target, View source) {
    View view = Utils.findRequiredView(source, R.id.button, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
