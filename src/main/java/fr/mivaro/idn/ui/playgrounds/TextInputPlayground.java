/*
 * Demo screen for text inputs, made of two buttons and six inputs. onCreate binds all eight views
 * or throws naming the first one missing. It sets an error message on the second input and a value
 * plus an error message on the third. One button flips the enabled state and the other flips the
 * error flag, each on the first three inputs only.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.TextInputBinding;
import unnamed.ViewBinder;

/**
 * Interface minimale pour régler le rendu de {@link TextInput} dans toutes ses variantes.
 */
public class TextInputPlayground extends AppCompatActivity {

    /**
     * Assigned only after all eight views are found; both click handlers read the inputs through
     * it.
     */
    public TextInputBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558721, null, false);
        // id is moved to each view's ID before its lookup: if both buttons exist but input does
        // not, id still holds input's ID and the message names it.
        int id = 2131361986;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361986);
        if (button != null) {
            id = 2131361987;
            Button button1 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361987);
            if (button1 != null) {
                id = 2131362753;
                TextInput input = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362753);
                if (input != null) {
                    id = 2131362754;
                    TextInput input1 = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362754);
                    if (input1 != null) {
                        id = 2131362755;
                        TextInput input2 = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362755);
                        if (input2 != null) {
                            id = 2131362756;
                            TextInput input3 = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362756);
                            if (input3 != null) {
                                id = 2131362757;
                                TextInput input4 = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362757);
                                if (input4 != null) {
                                    id = 2131362758;
                                    TextInput input5 = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362758);
                                    if (input5 != null) {
                                        ScrollView root = (ScrollView) view;
                                        binding = new TextInputBinding(root, button, button1, input, input1, input2,
                                                input3, input4, input5);
                                        // Everything below configures views already attached to
                                        // the content, and runs only on this fully-bound path.
                                        setContentView(root);

                                        // Indique un message d'erreur à afficher lors de l'erreur
                                        ((TextInput) binding.input1)
                                                .setErrorMessage("Ce message n'apparaît qu'en cas d'erreur");

                                        // Définit le contenu initial de ce champ
                                        ((TextInput) binding.input2).setValue("Some text set programmatically");

                                        // Ce message d'erreur apparait à la place de l'indication d'aide
                                        ((TextInput) binding.input2)
                                                .setErrorMessage("Message d'erreur qui remplace l'indication d'aide en état d'erreur");

                                        // Each of the first three inputs has its enabled state flipped on its own, so inputs
                                        // that differ stay different.
                                        ((Button) binding.button).setOnClickListener(v -> {
                                            // Only input, input1 and input2 are toggled; input3 to
                                            // input5 keep the enabled state from the layout.
                                            for (View field : new View[]{binding.input, binding.input1, binding.input2}) {
                                                field.setEnabled(!field.isEnabled());
                                            }
                                        });
                                        ((Button) binding.button1).setOnClickListener(v -> {
                                            // Each input's own public error field is read and
                                            // written back negated, so after one tap an input that
                                            // was in error leaves it and one that was not enters
                                            // it.
                                            for (View field : new View[]{binding.input, binding.input1, binding.input2}) {
                                                ((TextInput) field).setError(!((TextInput) field).error);
                                            }
                                        });
                                        // Returning here skips the exception built below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID of the missing view into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
