/*
 * Bottom dialog that inflates its layout and checks that two buttons and a warning view exist. It
 * then sets the layout as content and wires the buttons to shared click listener classes, each
 * given this dialog. The callback is stored in listener; the Callback interface declares no
 * methods.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;

public final class LreDialog extends BaseBottomDialog {
    public final Callback listener;
    public final static int DEFAULT_VALUE = 0;

    public interface Callback {
    }

    public LreDialog(final Context context, final Callback callback) {
        super(context);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_post_lre, null, false);
        // n holds the ID currently being checked, so the error message names the first view that
        // is missing.
        int n = R.id.register_button;
        final Button button = androidx.viewbinding.ViewBindings.findChildViewById(inflate,  R.id.register_button);
        if (button != null) {
            n = R.id.somebody_else_register_button;
            final Button button2 = androidx.viewbinding.ViewBindings.findChildViewById(inflate,  R.id.somebody_else_register_button);
            if (button2 != null) {
                n =  R.id.waiting_for_confirmation_registering_her_him_id_card_warning;
                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.waiting_for_confirmation_registering_her_him_id_card_warning) != null) {
                    // The inflated root is cast to BottomDialogTemplate, so the layout's root must
                    // be that type or a ClassCastException follows.
                    this.setContentView((BottomDialogTemplate)inflate);
                    // The integer code selects which case each shared listener class runs.
                    button.setOnClickListener((View.OnClickListener)new ClickDispatcher(8, this));
                    button2.setOnClickListener((View.OnClickListener)new CancelClickListener(7, this));
                    this.listener = callback;
                } else {
                    // Any missing view stops construction with a NullPointerException naming its
                    // resource, so listener is assigned only when all three views are found.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        }
    }

}
