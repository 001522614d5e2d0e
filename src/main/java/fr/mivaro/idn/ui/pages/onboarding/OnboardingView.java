/*
 * Lays out the onboarding pager with its dot indicator and start button. initView inflates the
 * layout, binds the views, gives the pager an adapter sized to the pager's own child count and
 * attaches the indicator to it.
 */
package fr.mivaro.idn.ui.pages.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.OnboardingPagerAdapter;
import unnamed.BaseComponentView;

public class OnboardingView extends BaseComponentView {
    @BindView(2131362782)
    public ViewPager viewPager;
    @BindView(2131362089)
    public DotsIndicator pageIndicator;
    @BindView(2131362615)
    public Button loginButton;

    public OnboardingView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, 2131558643, this);
        new OnboardingView_ViewBinding(this, this);

        int pagerSize = viewPager.getChildCount();

        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(pagerSize);
        viewPager.setAdapter(pagerAdapter);
        // Using the page count as the limit keeps every page in memory. With 3 pages, at most 2
        // pages lie on either side of any position, which is within the limit of 3.
        viewPager.setOffscreenPageLimit(pagerSize);
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * Adding the same listener twice means it is called twice.
     */
    public void setPagerListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
