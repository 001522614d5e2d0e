package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryCode;
import unnamed.CountryCodeAdapter;
import unnamed.CountryCodes;

/**
 * The rules the mobile number rests on: which numbers are valid for the chosen calling code, and
 * how the country code picker filters.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileNumberRulesTest {

    private static PhoneNumberInput input(String callingCode, String number) {
        PhoneNumberInput input = new PhoneNumberInput(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(), null);
        input.setCountryCode(CountryCodes.findByCountryCode(callingCode));
        input.setMobileNumber(number);
        return input;
    }

    @Test
    public void phoneNumberValidityDependsOnTheCallingCode() {
        assertTrue(input("+33", "612345678").isValidNumber());
        assertFalse(input("+33", "61234567").isValidNumber());
        assertFalse(input("+33", "6123456789012").isValidNumber());
        assertFalse(input("+33", "").isValidNumber());
        assertTrue(input("+32", "470123456").isValidNumber());
        assertFalse(input("+32", "4701234").isValidNumber());
        PhoneNumberInput france = input("+33", "612345678");
        assertEquals("+33612345678", france.getFullNumber());
    }

    @Test
    public void countryPickerFiltersOnCodeOrNameStart() {
        CountryCodeAdapter adapter = new CountryCodeAdapter(RuntimeEnvironment.getApplication());
        List<CountryCode> all = new ArrayList<>(CountryCodes.COUNTRY_CODES);
        List<CountryCode> shown = new ArrayList<>();
        shown.add(all.get(0));
        shown.addAll(all);
        adapter.filteredCountries = all;
        adapter.allCountries = shown;
        adapter.countries = shown;
        assertEquals(all.size() + 2, adapter.getItemCount());

        adapter.onTextValueChanged("bel");
        assertEquals(1, adapter.getItemCount());
        assertEquals("+32", adapter.countries.get(0).countryCode);
        adapter.onTextValueChanged("+26");
        assertEquals(4, adapter.getItemCount());
        adapter.onTextValueChanged("");
        assertEquals(all.size() + 2, adapter.getItemCount());
    }
}
