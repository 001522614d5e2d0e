package unnamed;

import android.content.Context;

/** Base of the app's bottom dialogs: an expanded bottom sheet closed by its optional close view. */
public class BaseDialog extends BaseBottomDialog {
    public static final int $stable = 0;

    public BaseDialog(Context context) {
        super(context);
    }
}
