package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.util.Consumer;

/**
 * A one-button pop-in whose button answers no: the callback receives false, then the dialog closes
 * and tells its listeners. The caller gives the texts.
 */
public final class ResultDialog extends BottomDialog {
    public final Consumer<Boolean> resultCallback;

    public ResultDialog(Context context, int title, int message, int button, Consumer<Boolean> resultCallback) {
        super(context);
        this.resultCallback = resultCallback;
        setTitle(title);
        ((TextView) binding.secondView).setText(message);
        setButtonText(button);
        binding.firstView.setOnClickListener(new ClickListener(13, this));
    }
}
