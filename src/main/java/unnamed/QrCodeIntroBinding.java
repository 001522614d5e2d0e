package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of view_qr_code_intro that QrCodeIntroView uses. */
public final class QrCodeIntroBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ConstraintLayout content;
    public final TextView subtitle;
    public final TextView description;

    public QrCodeIntroBinding(ConstraintLayout root, Button button, ConstraintLayout content, TextView subtitle, TextView description) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.subtitle = subtitle;
        this.description = description;
    }
}
