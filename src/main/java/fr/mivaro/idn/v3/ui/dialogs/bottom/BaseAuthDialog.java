/*
 * Shared base for authentication bottom dialogs, with one layout holding an icon, a title, a
 * message and two buttons. Subclasses fill that content in their own constructors, after the base
 * has bound the views. Clicks on either button reach overridable handlers, which pass them on to
 * listeners set through chained setters.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

public class BaseAuthDialog extends BaseDialog {

  @BindView(R.id.imageView) ImageView iconView;
  @BindView(R.id.textView1) TextView titleView;
  @BindView(R.id.textView2) TextView messageView;
  @BindView(R.id.button1) Button primaryButton;
  @BindView(R.id.button2) Button tertiaryButton;

  private View.OnClickListener primaryClickListener;
  private View.OnClickListener tertiaryClickListener;

  public BaseAuthDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_base_auth);
    // Binding happens here, before any subclass constructor body runs, so subclasses can use the
    // views and their bound dimensions right away.
    ButterKnife.bind(this);
    // Neither the back key nor a touch outside closes the dialog; it is closed only by dismiss,
    // through a button handler or a caller.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public Dialog setPrimaryClickListener(View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    return this;
  }

  public Dialog setTertiaryClickListener(View.OnClickListener tertiaryClickListener) {
    this.tertiaryClickListener = tertiaryClickListener;
    return this;
  }

  /**
   * Calls the listener without dismissing, so each subclass decides whether a primary click closes
   * the dialog.
   */
  @OnClick(R.id.button1) void onClickPrimaryButton() {
    if (primaryClickListener != null) {
      primaryClickListener.onClick(primaryButton);
    }
  }

  /**
   * Dismisses before calling the listener, so the tertiary button always closes the dialog, even
   * when no listener is set.
   */
  @OnClick(R.id.button2) void onClickTertiaryButton() {
    dismiss();
    if (tertiaryClickListener != null) {
      tertiaryClickListener.onClick(tertiaryButton);
    }
  }
}
