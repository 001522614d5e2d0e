/*
 * Bottom dialog for email verification help whose button opens the change-email action for the
 * address held by the fragment's view model; it also lowers a shared idling resource count when it
 * stops.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifFragment;

import unnamed.BaseBottomDialog;
import unnamed.EmailActions;
import unnamed.EmailVerifHelpHandler;
import unnamed.IdlingResourceHolder;

/**
 * Help dialog of the email verification screen.
 */
public class EmailVerifHelpDialog extends BaseBottomDialog {

  /**
   * Declares no methods; the click handler instead needs the listener to be an
   * EmailVerifHelpHandler.
   */
  public interface EmailVerifHelpListener {
  }

  public EmailVerifHelpListener listener;

  public EmailVerifHelpDialog(Context context, EmailVerifHelpListener listener) {
    super(context);
    setContentView(2131558527);
    ButterKnife.bind(this, getWindow().getDecorView());
    this.listener = listener;
  }

  @Override
  public void onStop() {
    super.onStop();
    // An IllegalStateException from decrement is swallowed so that stopping the dialog never fails
    // because of it.
    try {
      IdlingResourceHolder.resource.decrement();
    } catch (IllegalStateException e) {
      // ignored
    }
  }

  @OnClick public void onChangeEmailButtonClicked() {
    // A listener of another type throws ClassCastException and a null one throws
    // NullPointerException; requireContext then throws if the fragment is not attached.
    EmailVerifFragment fragment = ((EmailVerifHelpHandler) listener).fragment;
    EmailActions.changeEmail(fragment.requireContext(), fragment.viewModel.getEmail());
  }
}
