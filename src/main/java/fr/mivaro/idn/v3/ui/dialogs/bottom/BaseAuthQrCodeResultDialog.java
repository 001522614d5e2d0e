/*
 * Result dialog for a QR-code authentication. The caller passes an icon resource, a message and a
 * button label, which fill a three-view layout, and tapping the button dismisses the dialog.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

public class BaseAuthQrCodeResultDialog extends BaseDialog {

  @BindView(R.id.imageView) ImageView imageView;
  @BindView(R.id.textView) TextView textView;
  @BindView(R.id.button) Button button;

  public BaseAuthQrCodeResultDialog(Context context, int iconRes, String message, String button) {
    super(context);
    setContentView(R.layout.dialog_base_auth_qr_code_result);
    ButterKnife.bind(this);
    imageView.setImageResource(iconRes);
    textView.setText(message);
    // The button parameter hides the field of the same name, so the view has to be reached through
    // this.
    this.button.setText(button);
  }

  @OnClick(R.id.button) void onClickButton() {
    dismiss();
  }
}
