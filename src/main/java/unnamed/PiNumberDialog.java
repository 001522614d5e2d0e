/*
 * Bottom dialog with two layouts chosen by the activation flag: activation wires one button,
 * verification wires two. The constructor inflates the chosen layout, checks the required
 * children, sets the content, attaches click handlers and stores the listener last. If a required
 * child is absent, it throws a NullPointerException naming that child. cancel and dismiss run the
 * base behaviour and then notify the listener's onDismiss. show records an analytics view whose
 * last chapter reflects the mode.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class PiNumberDialog extends BaseBottomDialog {

  public static final int DEFAULT_MODE = 0;

  public final DialogListener listener;

  /**
   * Holds the activation flag that show reads to pick the analytics chapter.
   */
  public final PiNumberDialogState state;

  /**
   * Callbacks for actions on the dialog.
   */
  public interface DialogListener {
    void onConfirm();

    /**
     * The dialog has been cancelled or dismissed.
     */
    void onDismiss();
  }

  /**
   * @param context the current context
   * @param listener the listener to notify when an action occurs
   * @param activation whether the dialog is shown for activation rather than verification
   */
  public PiNumberDialog(Context context, DialogListener listener, boolean activation) {
    super(context);

    this.state = new PiNumberDialogState(activation);

    // Starts at the title ID because the title check comes last and has no else branch. So when
    // every other child exists but the title is absent, this initial value is the one reported.
    int missingId = R.id.title;
    // In activation mode this tracks the button ID and then the hint ID, so a missing button or
    // hint is reported by the ID just checked.
    int checkedId = 2131361973;
    if (activation) {
      View view = getLayoutInflater().inflate(2131558541, null, false);
      Button activationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361973);
      if (activationButton != null) {
        checkedId = 2131362284;
        if ((HintWarning) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362284) != null) {
          if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362342) != null) {
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362429) != null) {
              if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                setContentView((BottomDialogTemplate) view);

                // Both modes attach the same handler type with tag 8 to the activation button.
                activationButton.setOnClickListener(new ClickHandler2(8, this));

                // In activation mode, back press and outside touches cannot close the dialog.
                // Verification mode keeps the base cancelable settings.
                setCancelable(false);
                setCanceledOnTouchOutside(false);

                // Assigned only after setup succeeds; if the constructor throws, no instance
                // exists.
                this.listener = listener;
                return;
              }
            } else {
              missingId = 2131362429;
            }
          } else {
            missingId = 2131362342;
          }
        } else {
          missingId = checkedId;
        }
      } else {
        missingId = checkedId;
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Verification layout: unlike activation, it needs a second button and does not check the hint
    // child.
    View view = getLayoutInflater().inflate(fr.mivaro.idn.R.layout.dialog_pi_number_verification, null, false);
    Button verificationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361972);
    if (verificationButton != null) {
      Button activationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361973);
      if (activationButton != null) {
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362342) != null) {
          if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362429) != null) {
            if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
              setContentView((BottomDialogTemplate) view);

              // Each button gets its own handler, both bound to this dialog.
              verificationButton.setOnClickListener(new VerificationClickListener(7, this));
              activationButton.setOnClickListener(new ClickHandler2(8, this));

              this.listener = listener;
              return;
            }
          } else {
            missingId = 2131362429;
          }
        } else {
          missingId = 2131362342;
        }
      } else {
        missingId = 2131361973;
      }
    } else {
      missingId = 2131361972;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void cancel() {
    super.cancel();
    // The check guards against a null listener argument and against calls made before the
    // constructor assigns the field.
    if (listener != null) {
      listener.onDismiss();
    }
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    if (listener != null) {
      listener.onDismiss();
    }
  }

  @Override
  public final void show() {
    super.show();
    // The first three chapter labels are fixed, and the fourth switches on the activation flag.
    AnalyticsTracker.trackViewWithChapters(
        "popin_numero_pi_deja_utilise",
        "verification_des_informations",
        "numero_pi",
        state.activation ? "activation" : "vérification");
  }
}
