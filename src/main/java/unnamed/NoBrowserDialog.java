/*
 * Message dialog preset at construction with a fixed icon, title, message text and action button
 * label, all taken from resource IDs.
 */
package unnamed;

import android.content.Context;

public final class NoBrowserDialog extends MessageDialog {
    public NoBrowserDialog(Context context) {
        super(context);
        this.binding.icon.setImageResource(2131231106);
        setTitle(2131886417);
        this.binding.message.setText(2131886259);
        this.binding.actionButton.setText(2131886145);
    }
}
