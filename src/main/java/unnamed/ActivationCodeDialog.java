package unnamed;

import android.content.Context;

/**
 * A pop-in about the activation code whose button confirms it; what confirming does is the
 * subclass's.
 */
public abstract class ActivationCodeDialog extends BaseBottomDialog {
    public static final int DEFAULT_FLAG = 0;

    public ActivationCodeDialog(Context context) {
        super(context);
    }

    public abstract void confirm();
}
