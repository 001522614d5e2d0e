/*
 * Runs a two-page PIN setup: the user types a four-digit code on the first page of a view pager,
 * then types it again on the second, and the activity compares the two copies held in the
 * presenter. Each page is a SecurityCodeFragment whose on-screen keypad reports a completed code
 * back through SecurityCodeListener.onSecurityCodeChanged, which advances the step counter and the
 * pager. A match hands off to goToNextStep, and the presenter's answer comes back through
 * onSuccess or onError. A mismatch or an error resets both pages to step one. After success the
 * flow moves on to pairing, and an activity result can put a fingerprint dialog in front of that.
 */
package fr.mivaro.idn.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.DialogListeners;
import fr.mivaro.idn.ui.dialog.ErrorDialog;
import fr.mivaro.idn.ui.dialog.FingerprintDialogFragment;
import fr.mivaro.idn.ui.views.CustomViewPager;
import fr.mivaro.idn.ui.views.VisualKeyboardView;

import java.util.ArrayList;

import util.analytics.PinCreatedTracker;
import util.analytics.PinMismatchTracker;
import util.common.FingerprintSupport;
import util.presenter.PairingView;
import util.presenter.SecurityCodePresenter;
import util.security.FingerprintKeyProvider;

@Deprecated
public class OnboardingSecurityCodeActivity extends MvpActivity<SecurityCodePresenter> implements DialogListeners.OnCloseListener, PairingView, SecurityCodeListener {

    /**
     * Pager position last selected, kept current by the page-change listener set up in onCreate.
     */
    private int currentPage;

    /**
     * Entry step: 1 while the first code is typed, 2 while it is confirmed; onPinEntered,
     * updateTitle and onBackPressed all branch on it.
     */
    private int step = 1;

    private CustomViewPager viewPager;
    private SecurityCodePagerAdapter pagerAdapter;

    /**
     * Whether this onboarding is for a new pairing, read from the "new_pairing" extra and passed
     * on to analytics, the fragments and the next page.
     */
    private boolean newPairing = false;

    public OnboardingSecurityCodeActivity() {
        super(R.layout.activity_onboarding_create_security_panel);
    }

    /**
     * Stores a four-character code as the first copy or the confirmation copy, depending on step,
     * and runs the comparison once the confirmation arrives; a code of any other length only
     * refreshes the title. Example: at step 1, "1234" is stored as the first copy and step becomes
     * 2, so updateTitle switches to the confirmation text.
     */
    private void onPinEntered(String pin) {
        if (pin.length() == 4) {
            if (step == 1) {
                presenter.setFirstPin(pin);
                step = 2;
            } else if (step == 2) {
                presenter.setSecondPin(pin);
                checkPinConfirmation();
            }
        }
        updateTitle();
    }

    /**
     * Returns everything to the initial state: step 1, both presenter copies cleared, first page
     * shown and every page's digits wiped.
     */
    private void resetPinEntry() {
        step = 1;
        presenter.setFirstPin(null);
        presenter.setSecondPin(null);
        updateTitle();
        showFirstPage();
        // getItem builds the fragments lazily, so this loop also creates them if they do not exist
        // yet; clearPin tolerates a fragment whose view is not inflated.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SecurityCodeFragment fragment = (SecurityCodeFragment)pagerAdapter.getItem(i);
            if(fragment != null) {
                fragment.clearPin();
            }
        }

    }

    private void onPermissionsGranted() {
        presenter.onPermissionsGranted();
    }

    private void logPinCreated(String pin) {
        boolean allSameDigits = true;
        for (int i = 0; i < pin.length(); i++) {
            if (pin.charAt(i) != pin.charAt(0)) {
                allSameDigits = false;
                break;
            }
        }
        if (allSameDigits) {
            PinCreatedTracker analytics = new PinCreatedTracker(newPairing);
            analytics.trackCreated();
            analytics.send();
        }
    }

    /**
     * The new-pairing flag travels in the bundle so the next page knows which flow it belongs to.
     */
    public void goToPairing() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("new_pairing", this.newPairing);
        Navigator.openNextPage(this, bundle, true);
    }

    /*
	 * ISecurityCodeFragmentListener implementation
	 */

    @Override
    public void onSecurityCodeChanged(int sectionNumber, String pin) {
        // The code is recorded before the pager moves, so step is already 2 when the confirmation
        // page appears; only section 1 advances the pager, and the confirmation page stays where
        // it is.
        onPinEntered(pin);
        if (sectionNumber == 1)
            showSecondPage();
    }

    public void showFirstPage() {
        viewPager.setCurrentItem(0, true);
    }

    public void showSecondPage() {
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Shows a non-cancelable fingerprint enrollment dialog that uses a key from
     * FingerprintKeyProvider, and does nothing on a device FingerprintSupport rejects. The
     * negative button dismisses the dialog and goes straight to pairing; this activity is passed
     * to the dialog as its listener.
     */
    public void showFingerprintDialog() {
        boolean supported = FingerprintSupport.isSupported(this);
        if (!supported) return;

        final FingerprintDialogFragment fingerprintDialog = new FingerprintDialogFragment();
        fingerprintDialog.configure(this,
                getString(R.string.fingerprint_title),
                getString(R.string.fingerprint_text),
                R.drawable.ic_fp_40px,
                getString(R.string.code_de_securite_activate_fingerprint_content2),
                null,
                null,
                getString(R.string.code_de_securite_activate_push_notifications_negative_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fingerprintDialog.dismiss();
                        goToPairing();
                    }
                });
        // Key under a fixed alias, handed to the dialog before it is shown.
        FingerprintKeyProvider provider = new FingerprintKeyProvider("fr.mivaro.idn.fingerprint_authentication_key");
        fingerprintDialog.setKeyProvider(provider.getKey());
        // Not cancelable, so back presses and outside taps cannot dismiss it.
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.show(getFragmentManager(), "FingerprintAuthDialogFragment");
    }

    public void showPinMismatchDialog(String firstPin, String secondPin) {
        final PinMismatchTracker analytics = new PinMismatchTracker(newPairing);
        // Nothing is tracked or shown once DialogFactory.isActivityValid says this activity can no
        // longer host a dialog.
        if (!DialogFactory.isActivityValid(this))
            return;

        analytics.trackMismatch();

        Dialog dialog = new ErrorDialog(this,
                getString(R.string.code_de_securite_pin_code_mismatch_title),
                getString(R.string.code_de_securite_pin_code_mismatch_content),
                0,
                null,
                getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry only closes the dialog, because resetPinEntry has already run
                        // before the dialog was shown.
                        analytics.trackRetry();
                        dialog.dismiss();
                    }
                },
                null,
                null);
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    /**
     * Compares the two copies stored in the presenter. A null first copy or any difference takes
     * the mismatch path, which resets entry before showing the dialog so the user starts again
     * from page one. Example: "1234" then "1243" resets and shows the mismatch dialog, while
     * "1234" twice notifies the confirmation page and calls goToNextStep.
     */
    public void checkPinConfirmation() {
        String firstPin = presenter.getFirstPin();
        String secondPin = presenter.getSecondPin();
        if (firstPin != null && firstPin.equals(secondPin)) {
            logPinCreated(firstPin);
            // Pager item 1 is the confirmation page, section 2.
            SecurityCodeFragment fragment = (SecurityCodeFragment) ((SecurityCodePagerAdapter) viewPager.getAdapter()).getItem(1);
            fragment.onPinConfirmed(newPairing);
            goToNextStep();
        } else {
            resetPinEntry();
            showPinMismatchDialog(firstPin, secondPin);
        }
    }

    /**
     * Closing the dialog this activity listens to opens pairing and finishes this screen.
     */
    @Override
    public void onClose() {
        goToPairing();
        finish();
    }

    /**
     * The crypto object from the scan is stored in the presenter before the presenter is asked to
     * enable fingerprint.
     */
    @Override
    public void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
        this.presenter.setCryptoObject(cryptoObject);
        this.presenter.enableFingerprint();
    }

    /*
     * Activity Lifecycle
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 2000, resultCode 1, the value OnboardingTouchIdActivity.accept sets, offers
        // the fingerprint dialog on API 23 or later when the device supports it. Any other result
        // goes straight to pairing.
        if (requestCode == 2000) {
            if (resultCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean supported = FingerprintSupport.isSupported(this);
                    if (supported) {
                        showFingerprintDialog();
                    }
                }
            } else {
                goToPairing();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the confirmation step, back restarts entry. On step 1 back is swallowed, because
        // super is never called, so back cannot leave this screen.
        if (step == 2) resetPinEntry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.activity_code_de_securite_title));
        updateTitle();
        // Extras are optional; without them the presenter gets nothing and newPairing stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            presenter.loadExtras(extras);
            presenter.loadPairingExtras(extras);
            this.newPairing = extras.getBoolean("new_pairing", false);
        }
        pagerAdapter = new SecurityCodePagerAdapter(getSupportFragmentManager());

        viewPager = (CustomViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // -1 marks that no page has been selected yet, so the first selection notifies no
            // fragment.
            private int previousPage = -1;

            @Override
            public void onPageSelected(int position) {
                // Notifies the fragment being left, not the one being shown.
                if (previousPage > -1) {
                    ((SecurityCodeFragment) ((SecurityCodePagerAdapter) viewPager.getAdapter()).getItem(previousPage)).onPageLeft(newPairing);
                }
                previousPage = position;

                currentPage = position;
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected SecurityCodePresenter createPresenter() {
        return new SecurityCodePresenter(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
                // Permission request 1000 counts as granted only when there is at least one result
                // and every result is PERMISSION_GRANTED; an empty array, as Android returns for
                // an interrupted request, gives false.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    onPermissionsGranted();
                }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only a non-empty saved code is pushed back to the presenter.
        String code = savedInstanceState.getString("activation_code");
        if (code != null && code.length() > 0) {
            presenter.restoreActivationCode(code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with onRestoreInstanceState so the presenter's activation code survives recreation
        // of the activity.
        outState.putString("activation_code", presenter.getActivationCode());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onReset() {

    }

    @Override
    protected void onSuccess(int requestCode, String msg) {
        // Any successful request continues to pairing.
        goToPairing();
    }

    @Override
    protected void onError(int requestCode, String errorType, String errorCode, String userInfo, Exception e) {
        // requestCode 0 shows the returned text, titled by errorCode when one is present; 1 shows
        // a fixed PIN-refused message; other codes are mapped by DialogFactory.showErrorCode.
        // Every path then resets entry to step 1.
        if (requestCode == 0) {
            if (errorCode == null) {
                DialogFactory.showErrorMessage(this, userInfo);
            } else {
                DialogFactory.showErrorWithTitle(this, errorCode, userInfo, null);
            }
        } else if (requestCode == 1) {
            DialogFactory.showErrorMessage(this, getString(R.string.iw_err_pinrefused_thales));
        } else {
            DialogFactory.showErrorCode(requestCode, this);
        }
        resetPinEntry();
    }

    @Override
    public void updateTitle() {
        // Step 1 shows the create title and step 2 the confirm title; any other value leaves the
        // title unchanged.
        if (step == 1)
            setTitleHtml(Html.fromHtml(getString(R.string.onboarding_create_code_title)));
        else if (step == 2)
            setTitleHtml(Html.fromHtml(getString(R.string.onboarding_confirm_code_title)));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * One pager page: it collects up to four digits from the on-screen keypad into a PinView and
     * reports the code to the host once the fourth digit is entered. layoutId must be set before
     * onCreateView, because that is the layout inflated there, and the layout must contain
     * visual_keyboard and cdsPinView.
     */
    public static class SecurityCodeFragment extends Fragment implements KeyPressListener {
        protected SecurityCodeListener mListener;
        /**
         * Section number from the "section_number" argument, counted from 1: 1 for the create
         * page, 2 for the confirmation page.
         */
        protected int mSectionNumber;
        protected PinView cdsPinView;
        protected int layoutId;

        @Override
        public void onKeyPressed(int type, int digit) {
            // type: 1 = key pressed, 2 = delete
            String pin = cdsPinView.getText().toString();

            // completed becomes true only on the keypress that adds the fourth digit, so the
            // listener fires once per full code. Example: "123" plus 7 gives "1237", which is
            // reported; a fifth press is ignored, and delete on "" changes nothing.
            boolean completed = false;
            if (type == 1 && pin.length() < 4) {
                pin += digit;
                completed = pin.length() == 4;
            } else if (type == 2 && pin.length() > 0) {
                pin = pin.substring(0, pin.length() - 1);
            }
            cdsPinView.setText(pin);
            if (completed) {
                if (mListener != null) {
                    mListener.onSecurityCodeChanged(mSectionNumber, pin);
                }
            }

        }

        public void onPageLeft(boolean newPairing) {
        }

        public void onPinConfirmed(boolean newPairing) {
        }

        public void clearPin() {
            if (cdsPinView != null) cdsPinView.setText("");
        }

        /**
         * The host activity must implement SecurityCodeListener, otherwise attaching throws.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (context instanceof SecurityCodeListener) {
                this.mListener = (SecurityCodeListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement ISecurityCodeFragmentListener");
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requireArguments throws if the fragment has no arguments; createFragment sets them
            // on every fragment it returns.
            mSectionNumber = requireArguments().getInt("section_number");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(layoutId, container, false);
            VisualKeyboardView kb = (VisualKeyboardView) rootView.findViewById(R.id.visual_keyboard);
            kb.addListener(this);
            cdsPinView = (PinView) rootView.findViewById(R.id.cdsPinView);
            cdsPinView.setVisibility(View.VISIBLE);
            return rootView;
        }
    }


    /**
     * Supplies the two pages, built once and kept in its own list, so getItem returns the same
     * instances every time; resetPinEntry and checkPinConfirmation rely on this when they cast and
     * call them.
     */
    public class SecurityCodePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<SecurityCodeFragment> fragments;

        public SecurityCodePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void createFragments() {
            fragments = new ArrayList<SecurityCodeFragment>();
            // Pager position i gets section number i + 1.
            for (int i = 0; i < getCount(); i++) {
                fragments.add(createFragment(i + 1));
            }
        }

        /**
         * position here is the section number counted from 1; only 1 and 2 produce a fragment.
         */
        private SecurityCodeFragment createFragment(int position) {
            SecurityCodeFragment fragment = null;
            switch (position) {
                case 1:
                    fragment = CreateSecurityCodeFragment.newInstance();
                    break;
                case 2:
                    fragment = ConfirmSecurityCodeFragment.newInstance();
                    break;
            }
            Bundle args = new Bundle();
            args.putInt("section_number", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments == null) {
                createFragments();
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }
}
