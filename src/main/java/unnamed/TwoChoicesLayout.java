package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * The views of the two-choice pop-in layout: a title, a message, a primary and a secondary button.
 */
public final class TwoChoicesLayout {
    public final View root;
    public final TextView title;
    public final TextView message;
    public final Button primaryButton;
    public final Button secondaryButton;

    public TwoChoicesLayout(LayoutInflater inflater, int title, int message, int primary, int secondary) {
        root = inflater.inflate(R.layout.dialog_two_choices, null, false);
        this.title = root.findViewById(R.id.two_choices_title);
        this.message = root.findViewById(R.id.two_choices_message);
        primaryButton = root.findViewById(R.id.two_choices_primary);
        secondaryButton = root.findViewById(R.id.two_choices_secondary);
        this.title.setText(title);
        this.message.setText(message);
        primaryButton.setText(primary);
        secondaryButton.setText(secondary);
    }
}
