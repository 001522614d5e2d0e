package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;

/**
 * Dialog displayed to warn an error occurs. The dialog is not cancelable; the optional listener is
 * notified when the button is clicked.
 */
public class GlobalErrorBottomDialog extends BaseBottomDialog {

  public interface GlobalErrorListener {
    void onButtonClicked();
  }

  @BindView(fr.mivaro.idn.R.id.title) public TextView titleView;
  @BindView(fr.mivaro.idn.R.id.image) public ImageView imageView;
  @BindView(fr.mivaro.idn.R.id.message) public TextView messageView;
  @BindView(2131361949) public Button button;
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
   * The dialog dismisses before notifying the listener, when one is set.
   */
  @OnClick(2131361949) public void onClickButton() {
    dismiss();
    if (listener != null) {
      listener.onButtonClicked();
    }
  }
}
