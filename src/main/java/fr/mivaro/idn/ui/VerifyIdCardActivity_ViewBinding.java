/*
 * Connects VerifyIdCardActivity to its layout: it assigns the tabLayout and viewPager fields and
 * routes debounced clicks on the continue button to onClickContinueButton. Each lookup throws when
 * its id is missing or has the wrong type, so binding fails as a whole. unbind does nothing.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyIdCardActivity_ViewBinding implements Unbinder {
    public VerifyIdCardActivity_ViewBinding(final VerifyIdCardActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        Utils.findRequiredView(source, R.id.continueButton, "method 'onClickContinueButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinueButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
