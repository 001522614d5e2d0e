package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import fr.mivaro.idn.R;

/**
 * Bottom dialog showing the details of an item; its primary button asks to confirm it, its
 * secondary button closes it.
 */
public final class DetailsDialog extends BaseDialog {
    /** Style of the confirm dialog opened from here. */
    public static final int STYLE = 0;

    public final Context context;
    public final String item;

    public DetailsDialog(Context context, String item) {
        super(context);
        this.context = context;
        this.item = item;
        TwoChoicesLayout layout = new TwoChoicesLayout(LayoutInflater.from(context), R.string.details_dialog_title,
                R.string.details_dialog_title, R.string.details_dialog_confirm, R.string.close);
        layout.message.setText(item);
        layout.primaryButton.setOnClickListener(new ClickHandler3(13, this));
        layout.secondaryButton.setOnClickListener(v -> dismiss());
        setContentView(layout.root);
    }
}
