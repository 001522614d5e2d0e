package unnamed;

import androidx.viewpager.widget.ViewPager;

import fr.mivaro.idn.ui.pages.onboarding.OnboardingFragment;

/**
 * Reports each onboarding page the user swipes to.
 */
public final class OnboardingPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final OnboardingFragment fragment;

    public OnboardingPageListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tracker.trackPage(position);
    }
}
