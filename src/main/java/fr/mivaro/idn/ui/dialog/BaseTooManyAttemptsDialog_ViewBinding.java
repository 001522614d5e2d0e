package fr.mivaro.idn.ui.dialog;

import android.view.View;
import android.widget.TextView;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Binds the dialog's views by id from source. The parent binding first fills the fields declared
 * in CustomDialogV2, then this fills the subclass's own title, message and countdown fields. Each
 * lookup fails if the id is absent or the view has another type.
 */
public class BaseTooManyAttemptsDialog_ViewBinding extends CustomDialogV2_ViewBinding {
    public BaseTooManyAttemptsDialog_ViewBinding(BaseTooManyAttemptsDialog target, View source) {
        super(target, source);

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdownView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
