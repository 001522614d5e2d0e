/*
 * Bottom dialog built from a two-button layout. The left button dismisses the dialog, and the
 * right button gets an IntClickListener bound to this dialog. The handler passed in is stored in
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;

public final class TwoButtonBottomDialog extends BaseBottomDialog {
    public final Listener listener;
    public static final int NO_FLAGS = 0;

    public TwoButtonBottomDialog(Context context, Listener handler) {
        super(context);
        // Inflated without a parent; the root must be a BottomDialogTemplate, or the
        // setContentView cast throws.
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_two_buttons, null, false);
        // id tracks the view being looked up, so the exception below names the one that is
        // missing.
        int id = R.id.left_button;
        Button leftButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.left_button);
        if (leftButton != null) {
            id = R.id.right_button;
            Button rightButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.right_button);
            if (rightButton != null) {
                this.setContentView(((BottomDialogTemplate) rootView));
                leftButton.setOnClickListener(v -> dismiss());
                rightButton.setOnClickListener(new IntClickListener(11, this));
                this.listener = handler;
                return;
            }
        }

        // Reached only when a button lookup returned null; listener is then never set.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }


    /**
     * Declares no methods.
     */
    public interface Listener {
    }

}
