package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.HintBlocking48H;

/**
 * BlockingDialog's second button, shown only with a code: type selects the action and target is
 * the dialog.
 */
public final class SecondaryCodeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final String code;

    public SecondaryCodeClickListener(int type, Object target, String code) {
        this.type = type;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The dialog was tracked as "popin_finalisation", so closing it is tracked as the
                // UNBLOCKED close; the code stays with the dialog's primary button.
                ((BlockingDialog) target).dismissWithTracking(HintBlocking48H.BlockingState.UNBLOCKED);
                return;
            default:
                throw new IllegalStateException("Unknown click type " + type);
        }
    }
}
