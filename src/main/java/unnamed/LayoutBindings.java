/*
 * Holds a dialog layout's button, its root ConstraintLayout and its title and subtitle texts;
 * layout comes from the third argument, rootView.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBindings {
  public final Button button;
  public final ConstraintLayout layout;
  public final TextView titleText;
  public final TextView subtitleText;

  public LayoutBindings(ConstraintLayout mkButtonContent, Button xWalletClaimDialog, ConstraintLayout rootView, TextView walletClaimDialogTitle, TextView walletClaimDialogText) {
    button = xWalletClaimDialog;
    layout = rootView;
    titleText = walletClaimDialogTitle;
    subtitleText = walletClaimDialogText;
  }
}
