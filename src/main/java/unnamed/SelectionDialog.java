package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import fr.mivaro.idn.R;

/**
 * Lets the user pick the type of identity document, the current one checked. A pick goes to the
 * listener, then the dialog closes.
 */
public final class SelectionDialog extends BaseDialogFragment {
    // One choice per DocumentType, in the enum's order.
    private static final int[] CHOICES = {R.id.selection_id_card, R.id.selection_passport, R.id.selection_residence_permit};

    public final DialogListener<? super DocumentType, ?> listener;
    public final DocumentType selected;

    public SelectionDialog() {
        this(null, null);
    }

    public SelectionDialog(DialogListener<? super DocumentType, ?> listener, DocumentType selected) {
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selection_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (DocumentType type : DocumentType.values()) {
            RadioButton choice = view.findViewById(CHOICES[type.ordinal()]);
            choice.setChecked(type == selected);
            choice.setOnClickListener(v -> {
                if (listener != null) {
                    listener.invoke(type);
                }
                dismiss();
            });
        }
    }
}
