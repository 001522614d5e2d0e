/*
 * Binds OnboardingActivity by hand: loginButton and createIdentityButton are each looked up once,
 * cast to Button and given a debouncing listener that calls their click handler. tabLayout and
 * viewPager are then looked up by type. Every lookup is required and throws if its id is missing
 * from source or the view has the wrong type, so the layout must contain all four ids.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingActivity_ViewBinding implements Unbinder {
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        // The description names both the field and the method because one view serves both, and it
        // appears in the exception message if the lookup fails.
        View view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClickLoginButton'");
        target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLoginButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.createIdentityButton, "field 'createIdentityButton' and method 'onClickCreateIdentityButton'");
        target.createIdentityButton = Utils.castView(view, R.id.createIdentityButton, "field 'createIdentityButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateIdentityButton();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
