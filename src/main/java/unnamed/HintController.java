package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The hint line under an input: it shows the error message while the input is in error, the hint
 * otherwise, and is hidden when it has nothing to show.
 */
public final class HintController {
    public final TextView view;
    public final ColorStateList hintColors;
    public String hint;
    public String errorMessage;
    public boolean error;

    public HintController(TextView view) {
        this.view = view;
        this.hintColors = view.getTextColors();
    }

    public void setError(boolean error) {
        this.error = error;
        update();
    }

    public void update() {
        boolean showError = error && !TextUtils.isEmpty(errorMessage);
        String text = showError ? errorMessage : hint;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (showError) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), 2131099744));
        } else {
            view.setTextColor(hintColors);
        }
    }
}
