package fr.mivaro.idn.ui;

import fr.mivaro.idn.R;

/** The security code's second page: the code is typed again, to confirm it. */
public class ConfirmSecurityCodeFragment extends OnboardingSecurityCodeActivity.SecurityCodeFragment {

    public ConfirmSecurityCodeFragment() {
        layoutId = R.layout.fragment_confirm_security_code;
    }

    public static ConfirmSecurityCodeFragment newInstance() {
        return new ConfirmSecurityCodeFragment();
    }
}
