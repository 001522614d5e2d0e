/*
 * Bottom error dialog with a title, a message and one button. Callers chain setTitleText,
 * setMessageText and setListener after construction and then show it. Back presses and outside
 * touches do not close it, so the button is the only way out: it dismisses the dialog and then
 * notifies the listener.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

public class SimpleBottomErrorDialog extends BaseDialog {

  @BindView(R.id.title) TextView titleView;
  @BindView(R.id.message) TextView messageView;
  @BindView(R.id.button) Button button;
  private ConfirmListener listener;

  public SimpleBottomErrorDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_simple_bottom_error);
    ButterKnife.bind(this);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Returns this so calls can be chained; with a null listener the button only dismisses.
   */
  public SimpleBottomErrorDialog setListener(ConfirmListener listener) {
    this.listener = listener;
    return this;
  }

  public SimpleBottomErrorDialog setMessageText(String text) {
    messageView.setText(text);
    return this;
  }

  public SimpleBottomErrorDialog setTitleText(String text) {
    titleView.setText(text);
    return this;
  }

  /**
   * The dialog is dismissed before the listener runs, so the listener can safely open another
   * dialog.
   */
  @OnClick(R.id.button) void onClickButton() {
    dismiss();
    if (listener != null) {
      listener.onConfirm();
    }
  }

  public interface ConfirmListener {
    void onConfirm();
  }

  /**
   * Writes into the layout's title view instead of the window title.
   */
  @Override public void setTitle(int titleId) {
    titleView.setText(titleId);
  }
}
