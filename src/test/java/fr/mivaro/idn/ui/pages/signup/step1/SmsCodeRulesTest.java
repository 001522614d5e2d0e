package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.SmsCodeParser;
import unnamed.SmsCodeReceiver;

/**
 * The rules of the SMS code: how it is read from the SMS, and how it is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeRulesTest {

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
        // Keys reach the input once it is laid out and focused.
        activity.setContentView(root);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(code.requestFocus());
        List<String> completed = new ArrayList<>();
        code.setOnCodeCompletedListener(c -> completed.add(c.getValue()));

        code.setValue("482");
        assertTrue(completed.isEmpty());
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("48", code.getValue());
        code.setValue("4821");
        assertEquals(1, completed.size());
        assertEquals("4821", completed.get(0));
        // A full code takes no more digits.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        assertEquals("4821", code.getValue());

        // After a wrong code, the next key starts a new code.
        code.setState(fr.mivaro.idn.ui.components.code.input.CodeInput.State.ERROR_INVALID);
        assertEquals(View.VISIBLE, code.binding.message.getVisibility());
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("", code.getValue());
        assertEquals(View.GONE, code.binding.message.getVisibility());
    }
}
