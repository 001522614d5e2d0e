/*
 * A fragment whose root is a linear layout holding two buttons and a first-names input, bound by
 * hand into a ViewBindingHolder. onCreateView inflates the layout and looks up each child by id,
 * throwing with the resource name of the first one missing. onViewCreated then reads that binding,
 * gives each of the three views a click listener, and seeds the input with two names. It therefore
 * relies on onCreateView having set binding first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import fr.mivaro.idn.ui.components.input.FirstNamesInput;

public class FirstNamesFragment extends BaseFragment2 {
    public static final String[] NAMES = new String[]{"Ryan", "Jonathan", "Wanda", "Bella", "Christopher", "Jack", "Fiona"};
    public ViewBindingHolder binding;

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater from = LayoutInflater.from(this.getContext());
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = from.inflate(2131558715, viewGroup, false);

        // Receives the id of the first required child not found, checked in this order: first
        // button, second button, input.
        int i2;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361983);
        if (button != null) {
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361984);
            if (button2 != null) {
                FirstNamesInput firstNamesInput = (FirstNamesInput) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362231);
                if (firstNamesInput != null) {
                    // The root is cast to LinearLayout, so any other root type in the layout fails
                    // here with a ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ViewBindingHolder(linearLayout, button, button2, firstNamesInput);
                    return linearLayout;
                }

                i2 = 2131362231;
            } else {
                i2 = 2131361984;
            }
        } else {
            i2 = 2131361983;
        }

        // Reports the missing view by its full resource name rather than its raw integer id.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = ((Button) this.binding.first);
        button.setOnClickListener(new IndexClickListener(23, this));

        Button button2 = ((Button) this.binding.second);
        button2.setOnClickListener(new ClickDispatcher(26, this));

        FirstNamesInput firstNamesInput = ((FirstNamesInput) this.binding.third);
        firstNamesInput.setOnClickListener(new CancelClickListener(28, this));

        // Reads the same input from the binding again and sets the two first names it shows
        // initially.
        firstNamesInput = ((FirstNamesInput) this.binding.third);
        firstNamesInput.setFirstNames(new String[]{"Jean-Louis", "Léo"});
    }
}
