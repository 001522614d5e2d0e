/*
 * A base error dialog with a title, a message and a single button, where back presses and outside
 * taps are ignored. The button closes the dialog and then notifies an optional callback.
 * Subclasses fill the title and message and may override the button handler.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseDialog;

public class SimpleBottomErrorDialog extends BaseDialog {

    public interface SimpleBottomErrorCallback {
        void onConfirm();
    }

    @BindView(fr.mivaro.idn.R.id.title)
    public TextView titleView;
    @BindView(fr.mivaro.idn.R.id.message)
    public TextView messageView;
    @BindView(fr.mivaro.idn.R.id.button)
    public Button button;

    /**
     * Assigned by callers after construction rather than passed to the constructor.
     */
    public SimpleBottomErrorCallback callback;

    public SimpleBottomErrorDialog(Context context) {
        super(context);

        setContentView(2131558551);
        ButterKnife.bind(this, getWindow().getDecorView());

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    @OnClick(fr.mivaro.idn.R.id.button)
    public void onClickButton() {
        // Dismiss runs first. If the callback is left null, the button only closes the dialog.
        dismiss();
        if(callback != null) {
            callback.onConfirm();
        }
    }
}
