/*
 * Demo screen for a date input and two buttons. onCreate binds the three views or throws naming
 * the first one missing. It then gives the input a starting date, the fragment manager its picker
 * needs and a validator. One button flips the input's enabled state and the other flips its error
 * flag.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.input.DateInput;

import unnamed.DateInputBinding;
import unnamed.DateValidator;
import unnamed.ErrorFactory;
import unnamed.ViewBinder;

/**
 * Interface minimale pour démontrer l'utilisation des groupes de date.
 */
public class DateInputPlayground extends AppCompatActivity {

    public DateInputBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558713, null, false);
        // id is updated before each lookup, so a missing view is reported by its own ID; if both
        // buttons exist but the date input does not, the message names the input.
        int id = 2131361986;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361986);
        if (button != null) {
            id = 2131361987;
            Button button1 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361987);
            if (button1 != null) {
                id = 2131362095;
                DateInput input = (DateInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362095);
                if (input != null) {
                    ScrollView root = (ScrollView) view;
                    binding = new DateInputBinding(root, button, button1, input, 3);
                    // Configuration and listeners come after the binding is assigned, because the
                    // click handlers read the input through it.
                    setContentView(root);

                    // Initialise la date du composant
                    ((DateInput) binding.input).setDate(ErrorFactory.calendarOf(1998, 9, 27).getTime());

                    // Notifier le composant de quel FragmentManager utiliser pour afficher le sélecteur de date
                    ((DateInput) binding.input).setFragmentManager(getSupportFragmentManager());

                    // Associe un validateur au composant
                    ((DateInput) binding.input).setValidator(new DateValidator(null));

                    ((Button) binding.button).setOnClickListener(v ->
                            ((DateInput) binding.input).setEnabled(!((DateInput) binding.input).isEnabled()));
                    ((Button) binding.button1).setOnClickListener(v ->
                            ((DateInput) binding.input).setError(!((DateInput) binding.input).error));
                    // Reached only when all three views were found; the code below runs only on a
                    // missing view.
                    return;
                }
            }
        }
        // getResourceName turns the stored ID into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
