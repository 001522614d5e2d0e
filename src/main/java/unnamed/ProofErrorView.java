package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * The page shown when the identity proof did not go through: a title, the reason, and the button
 * that leads to another verification mode.
 */
public final class ProofErrorView extends LinearLayout {
    public final Binding binding;

    public ProofErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.view_proof_error, this, true);
        binding = new Binding(root.findViewById(R.id.title), root.findViewById(R.id.subtitle),
                root.findViewById(R.id.info_text), root.findViewById(R.id.action_button));
    }

    public final void setTitle(String title) {
        binding.title.setText(title);
    }

    public final void setInfoTextView(String text) {
        binding.infoText.setText(text);
    }

    /** Shows the error's texts; a text given as 0 is left out, and 0 as button label keeps the layout's. */
    public final void setPvidError(PvidError error) {
        binding.title.setText(error.titleRes);
        show(binding.subtitle, error.subtitleRes);
        show(binding.infoText, error.messageRes);
        if (error.buttonRes != 0) {
            binding.actionButton.setText(error.buttonRes);
        }
    }

    private static void show(TextView view, int textRes) {
        view.setVisibility(textRes != 0 ? VISIBLE : GONE);
        if (textRes != 0) {
            view.setText(textRes);
        }
    }

    public static final class Binding {
        public final TextView title;
        public final TextView subtitle;
        public final TextView infoText;
        public final Button actionButton;

        Binding(TextView title, TextView subtitle, TextView infoText, Button actionButton) {
            this.title = title;
            this.subtitle = subtitle;
            this.infoText = infoText;
            this.actionButton = actionButton;
        }
    }
}
