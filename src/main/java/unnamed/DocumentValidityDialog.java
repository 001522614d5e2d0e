package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet telling which identity documents are accepted and for how long they stay valid.
 */
public final class DocumentValidityDialog extends BottomSheetDialog {
    public DocumentValidityDialog(Context context) {
        super(context);
        TextView message = new TextView(context);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(fr.mivaro.idn.R.string.document_validity_message);
        setContentView(message);
    }
}
