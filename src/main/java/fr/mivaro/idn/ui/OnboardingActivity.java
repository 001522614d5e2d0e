/*
 * Runs the onboarding carousel: a ViewPager whose pages are its own child views, a TabLayout
 * indicator, and two buttons that show only on the page at index 2. The login button opens
 * loginUrl and the create-identity button opens a website. An ActivityHelper created in onCreate
 * is initialized with false and receives activity results and resume events. tracker records page
 * selections, including page 0 before super.onCreate, because adding the listener doesn't report
 * the page already shown.
 */
package fr.mivaro.idn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import fr.mivaro.idn.R;

import util.o8.OnboardingTracker;
import util.security.AuthConfig;

public class OnboardingActivity extends LoadingBaseActivity {
    @BindView(R.id.createIdentityButton)
    Button createIdentityButton;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /** The partner's sign-in page, which comes back to the app through exampleidn://authorize. */
    public static String loginUrl() {
        return AuthConfig.DEFAULT.loginUrl("Te9AU5jKneKeW7IB46EisMzTQ2P");
    }

    /**
     * Null until onCreate creates it; onActivityResult and onResume check for null before
     * forwarding.
     */
    private ActivityHelper presenter;
    private OnboardingTracker tracker = new OnboardingTracker();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.createIdentityButton)
    protected void onClickCreateIdentityButton() {
        tracker.trackCreateIdentityClick();
        Navigator.openWebsite(this, "https://digital-identity.example");
    }

    @OnClick(R.id.loginButton)
    protected void onClickLoginButton() {
        tracker.trackLoginClick();
        Navigator.openLoginPage(this, loginUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tracker.trackPageSelected(0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        presenter = new ActivityHelper(this, null, handler);

        // The page count is the ViewPager's child count, read before the adapter is set, so the
        // pages come from the layout; an offscreen limit equal to that count keeps every page
        // attached.
        final int tabCount = viewPager.getChildCount();
        viewPager.setAdapter(new OnboardingPagerAdapter(tabCount));
        viewPager.setOffscreenPageLimit(tabCount);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 gets the end-of-carousel state: the buttons appear and the tab indicator
                // hides. For example, swiping from page 1 to page 2 shows both buttons and hides
                // the tabs.
                loginButton.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                createIdentityButton.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                tabLayout.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                tracker.trackPageSelected(position);
            }
        });

        // Called after the adapter is set, so the tabs match the page count.
        tabLayout.setupWithViewPager(viewPager);

        presenter.initialize(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    /**
     * Page adapter for the ViewPager
     */
    public static class OnboardingPagerAdapter extends PagerAdapter {
        /**
         * Fixed when the adapter is built; it must not exceed the container's child count.
         */
        private int pageCount;

        OnboardingPagerAdapter(final int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Returns the existing child instead of inflating one, so position must be below the
            // container's child count.
            return container.getChildAt(position);
        }

        /**
         * Nothing is removed because the pages belong to the layout; removing them would lose the
         * views that instantiateItem hands out again.
         */
        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }
    }
}
