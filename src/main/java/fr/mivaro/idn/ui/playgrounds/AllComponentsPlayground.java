/*
 * Demo screen combining a phone number input and a progress bar. onCreate binds both views or
 * throws naming the first one missing. A tap that no view consumes sets the bar to a random value
 * and, when an input field has focus, hides the keyboard and toasts that field's content.
 * onActivityResult applies a picked country code to the phone input.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.ProgressBar;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.components.input.TextInput;

import java.util.Random;

import unnamed.AllComponentsBinding;
import unnamed.CountryCode;
import unnamed.KeyboardUtils;
import fr.mivaro.idn.ui.components.input.TextInputEditText;
import unnamed.TitleFinder;
import unnamed.ViewBinder;

/**
 * Interface minimale pour démontrer l'utilisation des différents composants.
 */
public class AllComponentsPlayground extends AppCompatActivity {

    /**
     * Assigned only once onCreate has found both required views; onTouchEvent and onActivityResult
     * read it afterwards.
     */
    public AllComponentsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558708, null, false);
        // id is moved to each view's ID just before that view is looked up, so on failure it still
        // names the missing one: if the phone input exists but the bar does not, the message names
        // the bar.
        int id = 2131362535;
        PhoneNumberInput input = (PhoneNumberInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362535);
        if (input != null) {
            id = 2131362543;
            ProgressBar bar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362543);
            if (bar != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new AllComponentsBinding(root, input, bar, 4);
                setContentView(root);
                return;
            }
        }
        // Signale la première vue obligatoire absente du layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed; acting on ACTION_UP
        // alone gives one update per tap instead of one per down or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Animer la barre de progression avec une valeur aléatoire
            int value = new Random().nextInt(101);
            ((ProgressBar) binding.bar).setProgress(value);

            // Masque le clavier et affiche le contenu du champ
            View view = getCurrentFocus();
            // Only a focused input field is handled; any other focused view, or no focus at
            // all, just updates the progress bar.
            if (view instanceof TextInputEditText) {
                KeyboardUtils.hideKeyboard(this, view);
                view.clearFocus();
                // A PhoneNumberInput ancestor is tried first and TextInput only as a fallback, so
                // a field inside a phone input reports getFullNumber() rather than a plain value.
                View container = (View) TitleFinder.findParent(view, PhoneNumberInput.class);
                if (container == null) {
                    container = (View) TitleFinder.findParent(view, TextInput.class);
                }
                Toast.makeText(this,
                        container instanceof TextInput ? ((TextInput) container).getValue()
                        : ((PhoneNumberInput) container).getFullNumber(), Toast.LENGTH_SHORT).show();
            }

            // Indique que le clic a bien été intercepté
            return true;
        }
        // Any other action is left unconsumed for default handling.
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only results carrying this request code update the phone input; the country code and
            // the hint example both receive the same extra, which is null when the Intent lacks
            // it.
            if (requestCode == 7182) {
                CountryCode countryCode = (CountryCode) data.getSerializableExtra("RESULT_EXTRA_COUNTRY_CODE");
                ((PhoneNumberInput) binding.input).setCountryCode(countryCode);
                ((PhoneNumberInput) binding.input).setHintExample(countryCode);
            }
        }
    }
}
