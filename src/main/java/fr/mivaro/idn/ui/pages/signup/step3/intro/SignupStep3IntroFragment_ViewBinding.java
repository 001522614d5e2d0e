/*
 * Connects the intro screen's button to SignupStep3IntroFragment.onButtonClicked. findRequiredView
 * throws if R.id.button is missing, and debouncing drops a second tap made before the first has
 * been handled.
 */
package fr.mivaro.idn.ui.pages.signup.step3.intro;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupStep3IntroFragment_ViewBinding implements Unbinder {
  public SignupStep3IntroFragment_ViewBinding(final SignupStep3IntroFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
