package unnamed;

import android.content.Context;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * Explains one subject of the sign-up in a bottom dialog; the kind picks the subject (0: the
 * verification modes).
 */
public final class HelpDialog extends BaseDialog {
    private static final int[][] TEXTS = {{R.string.help_verification_modes_title, R.string.help_verification_modes_text}};

    public HelpDialog(Context context, int kind) {
        super(context);
        setContentView(R.layout.dialog_help);
        ((TextView) findViewById(R.id.help_title)).setText(TEXTS[kind][0]);
        ((TextView) findViewById(R.id.help_text)).setText(TEXTS[kind][1]);
        findViewById(R.id.help_close).setOnClickListener(v -> dismiss());
    }
}
