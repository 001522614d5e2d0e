package unnamed;

import android.content.Context;

/** Base of the partner service dialogs. */
public class BaseServiceDialog extends BaseDialog {
    public BaseServiceDialog(Context context) {
        super(context);
    }
}
