package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The status line of a confirmation screen (under the resend link), shown once a code was sent
 * again.
 */
public final class StatusMessageView {
    public final TextView textView;

    public StatusMessageView(View root, String text) {
        TextView view = root.findViewById(fr.mivaro.idn.R.id.confirmation_status);
        this.textView = view != null ? view : new TextView(root.getContext());
        this.textView.setText(text);
    }

    public void show() {
        textView.setVisibility(View.VISIBLE);
    }
}
