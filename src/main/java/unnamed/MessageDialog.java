package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * A bottom dialog with an icon, a title, a message and one button, which closes it. Subclasses
 * fill the views through {@link #binding}.
 */
public class MessageDialog extends BaseBottomDialog {
    public final Binding binding;

    public static final class Binding {
        public final ImageView icon;
        public final TextView title;
        public final TextView message;
        public final Button actionButton;

        Binding(MessageDialog dialog) {
            icon = dialog.findViewById(R.id.icon);
            title = dialog.findViewById(R.id.title);
            message = dialog.findViewById(R.id.message);
            actionButton = dialog.findViewById(R.id.message_dialog_action_button);
        }
    }

    public MessageDialog(Context context) {
        super(context);
        setContentView(R.layout.message_dialog);
        binding = new Binding(this);
        binding.actionButton.setOnClickListener(v -> dismiss());
    }

    /** The title goes to the dialog's own title view. */
    @Override
    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }
}
