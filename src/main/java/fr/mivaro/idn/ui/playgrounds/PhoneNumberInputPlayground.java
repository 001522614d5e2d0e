/*
 * Demo screen with five phone number inputs. onCreate binds them all or throws naming the first
 * one missing. A tap that no view consumes hides the keyboard and toasts the full number of the
 * focused input. onActivityResult routes a picked country code to one input, chosen by request
 * code.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import java.util.Objects;

import unnamed.CountryCode;
import unnamed.KeyboardUtils;
import unnamed.PhoneNumberInputBinding;
import unnamed.TitleFinder;
import unnamed.ViewBinder;

/**
 * Une simple interface pour régler le rendu de `PhoneNumberInput`.
 */
public class PhoneNumberInputPlayground extends AppCompatActivity {

    /**
     * Assigned only when all five inputs are found; the result handler reads it to reach each
     * input.
     */
    public PhoneNumberInputBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558718, null, false);
        // id is moved to each input's ID before its lookup: if input and input1 are found but
        // input2 is not, id still holds input2's ID and the message names it.
        int id = 2131362323;
        PhoneNumberInput input = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362323);
        if (input != null) {
            id = 2131362324;
            PhoneNumberInput input1 = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362324);
            if (input1 != null) {
                id = 2131362325;
                PhoneNumberInput input2 = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362325);
                if (input2 != null) {
                    id = 2131362326;
                    PhoneNumberInput input3 = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362326);
                    if (input3 != null) {
                        id = 2131362327;
                        PhoneNumberInput input4 = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362327);
                        if (input4 != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new PhoneNumberInputBinding(root, input, input1, input2, input3, input4);
                            setContentView(root);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled, so each tap acts once rather than on every down or move
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Masque le clavier et affiche le contenu du champ
            View view = getCurrentFocus();
            // Without a focused view there is nothing to read, so the tap is left unconsumed and
            // false is returned.
            if (view != null) {
                KeyboardUtils.hideKeyboard(this, view);
                view.clearFocus();
                // Precondition: the focused view sits inside a PhoneNumberInput; otherwise
                // findParent yields null and requireNonNull throws a NullPointerException.
                PhoneNumberInput input = (PhoneNumberInput) TitleFinder.findParent(view, PhoneNumberInput.class);
                Toast.makeText(this, Objects.requireNonNull(input).getFullNumber(), Toast.LENGTH_SHORT).show();
                // Returning true marks the tap as consumed.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The extra is read once before the switch, so whichever input is chosen receives the
            // same value; it is null when the Intent lacks the extra.
            CountryCode countryCode = (CountryCode) data.getSerializableExtra("RESULT_EXTRA_COUNTRY_CODE");
            // Each request code maps to one input, 1234 to input through 5234 to input4; any other
            // code leaves all five unchanged.
            switch (requestCode) {
                case 1234:
                    ((PhoneNumberInput) binding.input).setCountryCode(countryCode);
                    ((PhoneNumberInput) binding.input).setHintExample(countryCode);
                    break;
                case 2234:
                    ((PhoneNumberInput) binding.input1).setCountryCode(countryCode);
                    ((PhoneNumberInput) binding.input1).setHintExample(countryCode);
                    break;
                case 3234:
                    ((PhoneNumberInput) binding.input2).setCountryCode(countryCode);
                    ((PhoneNumberInput) binding.input2).setHintExample(countryCode);
                    break;
                case 4234:
                    ((PhoneNumberInput) binding.input3).setCountryCode(countryCode);
                    ((PhoneNumberInput) binding.input3).setHintExample(countryCode);
                    break;
                case 5234:
                    ((PhoneNumberInput) binding.input4).setCountryCode(countryCode);
                    ((PhoneNumberInput) binding.input4).setHintExample(countryCode);
                    break;
            }
        }
    }
}
