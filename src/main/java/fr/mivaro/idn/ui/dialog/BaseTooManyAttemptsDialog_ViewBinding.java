package fr.mivaro.idn.ui.dialog;

import android.view.View;
import android.widget.TextView;

import fr.mivaro.idn.R;

import util.binding.ViewFinder;

public class BaseTooManyAttemptsDialog_ViewBinding extends CustomDialogV2_ViewBinding {
    public BaseTooManyAttemptsDialog_ViewBinding(BaseTooManyAttemptsDialog target, View source) {
        super(target, source);

        // Each binding is required, so the layout must contain the title, message and countdown
        // ids.
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.messageView = ViewFinder.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        target.countdownView = ViewFinder.findRequiredViewAsType(source, R.id.countdown, "field 'countdownView'", TextView.class);
    }
}
