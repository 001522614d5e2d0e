package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class NoBrowserDialog extends MessageDialog {
    /**
     * Fills the inherited dialog's icon, title, message and button text from resources.
     */
    public NoBrowserDialog(Context context) {
        super(context);
        ((ImageView) this.binding.icon).setImageResource(2131231106);
        setTitle(2131886417);
        ((TextView) this.binding.message).setText(2131886259);
        ((Button) this.binding.actionButton).setText(2131886145);
    }
}
