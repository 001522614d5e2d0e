package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A one-button pop-in asking the user's consent: the button gives it (true) to the listener, then
 * the dialog closes. The caller gives the texts.
 */
public final class ConsentDialog extends BottomDialog {
    public final ResultListener resultListener;

    public ConsentDialog(Context context, int title, int message, int button, ResultListener resultListener) {
        super(context);
        this.resultListener = resultListener;
        setTitle(title);
        ((TextView) binding.secondView).setText(message);
        setButtonText(button);
        binding.firstView.setOnClickListener(new ClickHandler2(12, this));
    }

    public interface ResultListener {
        void onResult(Boolean consent);
    }
}
