package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;

/**
 * Dialog asking the user to confirm closing the app while pairing is not finished.
 */
public class ExitPairingConfirmationDialog extends BaseBottomDialog {

  public Activity activity;

  /** Optional; told when the user chooses to continue. */
  public Listener listener;

  public interface Listener {
    void onDismiss();
  }

  /**
   * The activity is kept so the confirm button can close the whole task. Cancel and outside
   * touches are disabled, so only the two buttons leave the dialog.
   */
  public ExitPairingConfirmationDialog(Activity activityToClose) {
    super(activityToClose);
    this.activity = activityToClose;
    setContentView(2131558528);
    ButterKnife.bind(this, getWindow().getDecorView());
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Finishes every activity in the affinity, then removes the task from recents, then dismisses
   * the dialog.
   */
  @OnClick public void confirmCloseClick() {
    activity.finishAffinity();
    activity.finishAndRemoveTask();
    dismiss();
  }

  @OnClick public void continueActivationClick() {
    dismiss();
  }
}
