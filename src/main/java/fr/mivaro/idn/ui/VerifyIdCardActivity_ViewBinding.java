package fr.mivaro.idn.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

/**
 * Binds the tab layout, the pager and the Continue button for VerifyIdCardActivity.
 */
public class VerifyIdCardActivity_ViewBinding implements Unbinder {
    public VerifyIdCardActivity_ViewBinding(final VerifyIdCardActivity target, View source) {
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Continue confirms the pager's current page, so the pager must be bound first.
        ViewFinder.findRequiredView(source, R.id.continueButton, "method 'onClickContinueButton'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinueButton();
            }
        });
    }

}
