/*
 * Routes clicks on the view with id 2131362615 inside source to the fragment's onClickStartButton.
 * A DebouncingOnClickListener drops a second click that arrives before the first is processed. If
 * the view is missing, findRequiredView throws.
 */
package fr.mivaro.idn.ui.pages.onboarding;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingFragment_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131362615, "method 'onClickStartButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStartButton();
      }
    });
  }
}
