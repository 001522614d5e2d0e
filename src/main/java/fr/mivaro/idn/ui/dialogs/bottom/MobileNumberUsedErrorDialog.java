/*
 * Shows a phone number in a dialog that closes through its button, which then reports the
 * acknowledgement to the callback.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseDialog;
import unnamed.MobileNumberUsedHandler;

public class MobileNumberUsedErrorDialog extends BaseDialog {

    public MobileNumberUsedCallback callback;

    @BindView(R.id.number)
    public TextView number;

    public interface MobileNumberUsedCallback {
    }

    public MobileNumberUsedErrorDialog(Context context, String number, MobileNumberUsedCallback callback) {
        super(context);

        setContentView(2131558543);
        ButterKnife.bind(this, getWindow().getDecorView());

        this.callback = callback;
        // Here number is the bound view field, filled by the bind call above, while the parameter
        // of the same name is the text to show.
        this.number.setText(number);

        // Back presses and outside taps do not close it, so the user has to press the button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.button)
    public void onClickButton() {
        dismiss();
        // The dialog is dismissed first. A non-null callback must be a MobileNumberUsedHandler or
        // the cast throws.
        if(callback != null) {
            ((MobileNumberUsedHandler)this.callback).onAcknowledged();
        }
    }
}
