/*
 * A bottom dialog that shows the invalid postman-meeting share code title and body with a single
 * close button.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import fr.mivaro.idn.R;

public final class ErrorDialog2 extends BottomDialog {

    public ErrorDialog2(Context context) {
        super(context);
        setTitle(R.string.error_invalid_postman_meeting_share_code_title);
        ((TextView) binding.secondView).setText(R.string.error_invalid_postman_meeting_share_code_body);
        setButtonText(R.string.close);
    }
}
