package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;
import unnamed.GlobalErrorDialogCallback;

/**
 * Dialog displayed to warn an error occurs. The dialog is not cancelable; the optional listener is
 * notified when the button is clicked.
 */
public class GlobalErrorBottomDialog extends BaseBottomDialog {

  public interface GlobalErrorListener {
  }

  @BindView public TextView titleView;
  @BindView public ImageView imageView;
  @BindView public TextView messageView;
  @BindView public Button button;
  public GlobalErrorListener listener;

  /**
   * The dialog cannot be cancelled by back or outside touch, so the button is the only way out.
   */
  public GlobalErrorBottomDialog(Context context) {
    super(context);
    setContentView(2131558531);
    ButterKnife.bind(this, getWindow().getDecorView());
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Sets the bound title view rather than the window title, so it needs the binding done in the
   * constructor.
   */
  @Override public void setTitle(int resId) {
    titleView.setText(resId);
  }

  /**
   * The dialog dismisses before notifying. When set, the listener must be a
   * GlobalErrorDialogCallback or the cast throws.
   */
  @OnClick public void onClickButton() {
    dismiss();
    if (listener != null) {
      ((GlobalErrorDialogCallback) listener).onButtonClicked();
    }
  }
}
