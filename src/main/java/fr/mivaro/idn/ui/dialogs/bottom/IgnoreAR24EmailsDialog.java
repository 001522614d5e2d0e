/*
 * Non-cancelable bottom dialog whose title text depends on a constructor flag and whose single
 * button only dismisses it.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;

public class IgnoreAR24EmailsDialog extends BaseBottomDialog {

  @BindView(2131362681) public TextView titleView;

  public IgnoreAR24EmailsDialog(Context context, boolean displayDontKnowRpTitle) {
    super(context);
    setContentView(2131558539);
    ButterKnife.bind(this, getWindow().getDecorView());
    // titleView is usable here because ButterKnife.bind ran on the line above.
    if (displayDontKnowRpTitle) {
      this.titleView.setText(2131820757);
    } else {
      this.titleView.setText(2131820756);
    }
    // With back presses and outside touches disabled, the button is the only way the user can
    // close the dialog.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @OnClick(2131361949) public void onClickButton() {
    dismiss();
  }
}
