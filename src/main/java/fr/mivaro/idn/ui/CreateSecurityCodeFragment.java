package fr.mivaro.idn.ui;

import fr.mivaro.idn.R;

/** The security code's first page: the code is typed. */
public class CreateSecurityCodeFragment extends OnboardingSecurityCodeActivity.SecurityCodeFragment {

    public CreateSecurityCodeFragment() {
        layoutId = R.layout.fragment_create_security_code;
    }

    public static CreateSecurityCodeFragment newInstance() {
        return new CreateSecurityCodeFragment();
    }
}
