package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * BlockingDialog's main button when the activation came with a code and token: the dialog closes
 * and the host activity ends, handing the code and token back to whoever started it.
 */
public final class PrimaryCodeClickListener implements View.OnClickListener {
    public final BlockingDialog dialog;
    public final String code;
    public final String token;

    public PrimaryCodeClickListener(BlockingDialog dialog, String code, String token) {
        this.dialog = dialog;
        this.code = code;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        Activity host = dialog.host;
        dialog.dismiss();
        host.setResult(Activity.RESULT_OK, new Intent().putExtra("code", code).putExtra("token", token));
        host.finish();
    }
}
