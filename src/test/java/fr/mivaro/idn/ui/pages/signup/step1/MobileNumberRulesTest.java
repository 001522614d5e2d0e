package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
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
import unnamed.SmsCodeParser;
import unnamed.SmsCodeReceiver;

/**
 * The rules the mobile number step rests on: which numbers are valid for the chosen calling code,
 * how the SMS code is read and typed, and how the country code picker filters.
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
    public void smsCodeIsReadAfterItsPrefix() {
        SmsCodeReceiver.CodeType type = SmsCodeReceiver.CodeType.MOBILE_NUMBER_VALIDATION_CODE_4;
        assertEquals("4821", SmsCodeParser.extractCode(type.length, "Votre Code de v\u00e9rification : 4821. Il expire dans 5 minutes.", type.prefix));
        assertNull(SmsCodeParser.extractCode(type.length, "Code d'activation : 482113", type.prefix));
        assertNull(SmsCodeParser.extractCode(type.length, "Code de v\u00e9rification : 48a1", type.prefix));
        assertNull(SmsCodeParser.extractCode(type.length, "Code de v\u00e9rification : 48", type.prefix));
        assertEquals("482113", SmsCodeParser.extractCode(6, "Code d'activation : 482113", SmsCodeReceiver.CodeType.ACTIVATION_CODE.prefix));
    }

    @Test
    public void codeInputCompletesOnceEveryDigitIsTypedAndRestartsAfterAWrongCode() {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) View.inflate(activity, 2131558678, null);
        HiddenCodeInput code = root.findViewById(2131362049);
        List<String> completed = new ArrayList<>();
        code.setOnCodeCompletedListener(c -> completed.add(c.getValue()));

        for (int key : new int[]{KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_2}) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertTrue(completed.isEmpty());
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("48", code.getValue());
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_9));
        assertEquals(1, completed.size());
        assertEquals("4821", completed.get(0));
        assertEquals("4821", code.getValue());

        // A wrong code: the next digit starts a new code.
        code.setState(fr.mivaro.idn.ui.components.code.input.CodeInput.State.ERROR_INVALID);
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
        assertEquals("7", code.getValue());
    }

    @Test
    public void countryPickerFiltersOnCodeOrNameStart() {
        CountryCodeAdapter adapter = new CountryCodeAdapter(ApplicationProvider.getApplicationContext());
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
