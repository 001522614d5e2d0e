/*
 * Demo screen with two switch buttons. onCreate binds both or throws naming the first one missing.
 * It then puts the first button in the error state, takes the second out of it and selects that
 * button's right value.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.SwitchButton;

import unnamed.SwitchButtonBinding;
import unnamed.ViewBinder;

/**
 * Interface minimale pour régler le rendu de {@link SwitchButton}.
 */
public class SwitchButtonPlayground extends AppCompatActivity {

    public SwitchButtonBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558720, null, false);
        // id is set before each lookup, so if only the first switch is found the exception names
        // the second.
        int id = 2131362165;
        SwitchButton button = (SwitchButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362165);
        if (button != null) {
            id = 2131362653;
            SwitchButton button1 = (SwitchButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362653);
            if (button1 != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new SwitchButtonBinding(3, root, button, button1);
                setContentView(root);

                // Force le premier bouton à être en état d'erreur
                ((SwitchButton) binding.button).setError(true);

                // Sélectionne la valeur de droite par défaut sur le second bouton
                ((SwitchButton) binding.button1).setError(false);
                ((SwitchButton) binding.button1).setSelectedValue(SwitchButton.SelectedValue.RIGHT);
                // The state setup above runs only when both switches were found; the code below
                // runs only on a missing view.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
