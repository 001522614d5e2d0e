/*
 * Bottom dialog whose title, second text view and button label come from fixed string resources;
 * cancelling it goes to the SwitchCallback the caller supplies.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class ErrorDialog extends BottomDialog {

    public interface Listener {
    }

    public ErrorDialog(Context context, final SwitchCallback listener) {
        super(context);

        this.setTitle(2131886172);
        ((TextView) this.binding.secondView).setText(2131886402);
        this.setButtonText(2131886945);
        // The caller's listener handles the cancellation.
        this.cancelListener = listener;
    }
}
