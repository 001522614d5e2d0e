/*
 * Hosts the privacy screens in one activity by swapping a main consent screen, a purpose screen
 * and a vendor screen into a single container with replace transactions. onCreate sets up the
 * PrivacyManager and the FragmentHolder, which the other methods read, and then picks the first
 * screen from an intent extra or shows the consent screen. Purpose and vendor fragments are
 * created on first use and cached in the holder, so later moves between screens reuse the same
 * instances. Back presses from a detail screen return to the consent screen instead of closing the
 * activity, and tracking events are sent only when PrivacyManager reports tracking as enabled.
 */
package com.zentatix.lib.privacy;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.mivaro.idn.R;

import unnamed.MainConsentFragment;
import unnamed.PrivacyManager;
import unnamed.FragmentHolder;
import unnamed.PurposeFragment;
import unnamed.VendorFragment;

public class TCPrivacyCenter extends AppCompatActivity {
    /**
     * Created in onCreate; every show method and onBackPressed read it, so none of them may run
     * before onCreate.
     */
    public FragmentHolder fragmentHolder;
    public PrivacyManager privacyManager;

    /**
     * Creates the vendor fragment on first use and returns the same cached instance afterwards.
     */
    public final VendorFragment getVendorFragment() {
        FragmentHolder fragHolder = this.fragmentHolder;
        if (fragHolder.vendorFragment == null) {
            fragHolder.vendorFragment = new VendorFragment();
        }
        return fragHolder.vendorFragment;
    }

    /**
     * Its animation pairs are the reverse of those the detail screens use, so going back plays the
     * opposite motion of going forward.
     */
    public final void showConsentFragment(boolean animated) {
        if (animated) {
            FragmentManager fragmentManagerProvider = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
            transaction.setCustomAnimations(R.anim.tc_privacy_center_anim, R.anim.tc_privacy_center_anim_4, R.anim.tc_privacy_center_anim_2, R.anim.tc_privacy_center_anim_3);
            FragmentHolder fragmentHolder = this.fragmentHolder;
            Fragment consentFragment = fragmentHolder.consentFragment;
            // No transaction is added to the back stack, which is why onBackPressed handles the
            // return to this screen itself.
            transaction.replace(2131362248, consentFragment, null);
            transaction.commit();
        } else {
            FragmentManager fragmentManagerProvider = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
            FragmentHolder fragmentHolder = this.fragmentHolder;
            Fragment consentFragment = fragmentHolder.consentFragment;
            transaction.replace(2131362248, consentFragment, null);
            transaction.commit();
        }
    }

    public final void showPurposeScreen() {
        FragmentManager fragmentManagerProvider = getSupportFragmentManager();
        FragmentHolder fragmentHolder = this.fragmentHolder;
        if (fragmentHolder.purposeFragment == null) {
            fragmentHolder.purposeFragment = new PurposeFragment();
        }
        Fragment purposeFragment;
        purposeFragment = fragmentHolder.purposeFragment;
        boolean added = purposeFragment.isAdded();
        // A purpose screen that is already added is left alone, so repeated calls do not replace
        // it again.
        if (!added) {
            Fragment consentFragment;
            consentFragment = this.fragmentHolder.consentFragment;
            // The slide animation runs only when moving away from a visible consent screen;
            // otherwise, as when the activity opens straight on this screen, the replace happens
            // without animation.
            if (consentFragment != null) {
                boolean visible = consentFragment.isVisible();
                if (visible) {
                    FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
                    transaction.setCustomAnimations(R.anim.tc_privacy_center_anim_2, R.anim.tc_privacy_center_anim_3, R.anim.tc_privacy_center_anim, R.anim.tc_privacy_center_anim_4);
                    transaction.replace(2131362248, purposeFragment, null);
                    transaction.commit();
                    return;
                }
            }
            FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
            transaction.replace(2131362248, purposeFragment, null);
            transaction.commit();
        }
    }

    public final void showVendorScreen() {
        FragmentManager fragmentManagerProvider = getSupportFragmentManager();
        VendorFragment vendorFragment = getVendorFragment();
        boolean added = vendorFragment.isAdded();
        if (!added) {
            PrivacyManager instance = this.privacyManager;
            // The vendor view is tracked only when the screen is actually shown, not when it is
            // already added.
            if (instance.isTrackingEnabled()) {
                instance.trackEvent("V", "pc_vendors");
            }
            Fragment consentFragment = this.fragmentHolder.consentFragment;
            if (consentFragment != null) {
                boolean visible = consentFragment.isVisible();
                if (visible) {
                    FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
                    transaction.setCustomAnimations(R.anim.tc_privacy_center_anim_2, R.anim.tc_privacy_center_anim_3, R.anim.tc_privacy_center_anim, R.anim.tc_privacy_center_anim_4);
                    transaction.replace(2131362248, vendorFragment, null);
                    transaction.commit();
                    return;
                }
            }
            FragmentTransaction transaction = fragmentManagerProvider.beginTransaction();
            transaction.replace(2131362248, vendorFragment, null);
            transaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        PrivacyManager.getInstance();
        // When consent is not required, the back press keeps its default behavior.
        if (this.privacyManager.consentRequired) {
            FragmentHolder fragmentHolder = this.fragmentHolder;
            if (fragmentHolder.purposeFragment == null) {
                fragmentHolder.purposeFragment = new PurposeFragment();
            }
            // Created here if needed so its visibility can be checked. If the vendor screen is
            // visible and a consent fragment is held, the result is showConsentFragment(true); if
            // the consent screen itself is visible, the default back press runs.
            PurposeFragment purposeFragment = fragmentHolder.purposeFragment;
            // Goes back to the main consent screen only from a detail screen.
            if (!purposeFragment.isVisible() && !getVendorFragment().isVisible()
                    || this.fragmentHolder.consentFragment == null) {
                super.onBackPressed();
            } else {
                showConsentFragment(true);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The manager and the holder are set first because every show method called below depends
        // on both.
        this.privacyManager = PrivacyManager.getInstance();
        this.fragmentHolder = new FragmentHolder(getApplicationContext());
        String customTitle = getIntent().getStringExtra("TC_Custom_Title");
        if (customTitle != null) {
            setTitle(customTitle);
        }
        // The layout is set before any transaction so that the container view the transactions
        // target exists.
        this.setContentView(2131558736);

        PrivacyManager instanceBanner = this.privacyManager;
        if (instanceBanner.isTrackingEnabled()) {
            instanceBanner.trackEvent("V", "banner");
        }
        boolean consentRequired = this.privacyManager.consentRequired;
        if (!consentRequired) {
            getApplicationContext();
            this.fragmentHolder.getClass();
            throw null;
        }

        BaseBundle data = this.getIntent().getExtras();
        // The start-screen extra replaces the default: "startWithPurposeScreen" opens purposes,
        // "startWithVendorScreen" opens vendors, and any other value shows no screen; this path
        // creates no consent fragment.
        if (data != null && data.getString("kTCPC_START_SCREEN") != null) {
            String tag = data.getString("kTCPC_START_SCREEN");
            PrivacyManager instancePurpose = this.privacyManager;
            if (instancePurpose.isTrackingEnabled()) {
                instancePurpose.trackEvent("V", "pc");
            }
            if (!tag.equals("startWithPurposeScreen")) {
                if (tag.equals("startWithVendorScreen")) {
                    this.showVendorScreen();
                }
            } else {
                this.showPurposeScreen();
            }
        } else {
            // Without that extra, the consent fragment is created and shown without animation
            // because it is the first screen.
            FragmentHolder fragmentHolder = this.fragmentHolder;
            MainConsentFragment consentFragment = new MainConsentFragment();
            fragmentHolder.consentFragment = consentFragment;
            this.showConsentFragment(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
