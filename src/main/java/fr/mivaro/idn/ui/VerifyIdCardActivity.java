/*
 * Shows a set of pages in a ViewPager with tabs, keeping the selected page in a CardVerifier. When
 * the continue button is pressed, the current page is confirmed to the verifier and step 2 opens.
 * StartupCheck runs in the constructor, before onCreate.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import fr.mivaro.idn.R;

import util.events.CardVerifier;
import util.startup.StartupCheck;

public class VerifyIdCardActivity extends AppCompatActivity {
    private CardVerifier cardVerifier;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public VerifyIdCardActivity() {
        StartupCheck.run();
    }

    @OnClick(R.id.continueButton)
    public void onClickContinueButton() {
        this.cardVerifier.confirmPage(this.viewPager.getCurrentItem());
        Navigator.openVerifyIdCardStep2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_id_card);
        ButterKnife.bind(this);
        this.cardVerifier = new CardVerifier();
        // Starts at page 0, which matches the ViewPager's initial item before any selection event
        // fires.
        this.cardVerifier.setCurrentPage(0);
        // The count comes from the ViewPager's child views before an adapter is set. The same
        // number sizes the adapter and the offscreen limit, so every page stays loaded.
        int itemsCount = this.viewPager.getChildCount();
        this.viewPager.setAdapter(new OnboardingActivity.OnboardingPagerAdapter(itemsCount));
        this.viewPager.setOffscreenPageLimit(itemsCount);
        // Keeps the verifier in step with swipes and tab taps. The continue button still reads the
        // pager's own current item.
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                VerifyIdCardActivity.this.cardVerifier.setCurrentPage(position);
            }
        });
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
