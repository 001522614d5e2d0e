/*
 * Sets loginButton, pageIndicator and viewPager on an OnboardingView from the source view.
 * OnboardingView.initView calls it with the view itself as both arguments.
 */
package fr.mivaro.idn.ui.pages.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class OnboardingView_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public OnboardingView_ViewBinding(OnboardingView target, View source) {
    // loginButton uses the same id that the fragment's binding routes to onClickStartButton. A
    // missing view, or one that is not a Button, makes the lookup throw IllegalStateException.
    target.loginButton = Utils.castView(Utils.findRequiredView(source, 2131362615, "field 'loginButton'"), 2131362615, "field 'loginButton'", Button.class);
    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, 2131362089, "field 'pageIndicator'"), 2131362089, "field 'pageIndicator'", DotsIndicator.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, 2131362782, "field 'viewPager'"), 2131362782, "field 'viewPager'", ViewPager.class);
  }
}
