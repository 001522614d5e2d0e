package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.pages.countrycodeselection.CountryCodeSelectionFragment;
import fr.mivaro.idn.ui.pages.countrycodeselection.CountryCodeSelectionKeys;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment;

/**
 * Type 1 opens the country code picker from the phone number input; type 0 takes the picker's
 * result back into the input.
 */
public final class NumberFragmentListener implements PhoneNumberInput.CountryCodeClickListener, FragmentResultListener {
    public final MobileNumberVerifNumberFragment fragment;
    public final int type;

    public NumberFragmentListener(MobileNumberVerifNumberFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onCountryCodeClick() {
        PhoneNumberInput input = fragment.numberView.phoneNumberInput;
        Bundle args = new Bundle();
        args.putSerializable(CountryCodeSelectionKeys.SELECTED_COUNTRY_CODE, input.getCountryCode());
        CountryCodeSelectionFragment picker = new CountryCodeSelectionFragment();
        picker.setArguments(args);
        fragment.getParentFragmentManager().beginTransaction()
                .replace(NavigableActivity.CONTAINER_ID, picker)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        CountryCode countryCode = (CountryCode) result.getSerializable(CountryCodeSelectionKeys.SELECTED_COUNTRY_CODE);
        if (countryCode == null) {
            return;
        }
        PhoneNumberInput input = fragment.numberView.phoneNumberInput;
        input.setCountryCode(countryCode);
        input.setHintExample(countryCode);
        fragment.numberView.onInputValueChanged();
    }
}
