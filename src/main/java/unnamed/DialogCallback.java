package unnamed;

import fr.mivaro.idn.ui.dialogs.bottom.ConfirmationBottomDialog;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;

/**
 * The postman confirmation's dialogs, once confirmed: kind 1 changes the mode, kind 0 cancels the
 * postman's visit (PUT postmanMeeting) and the user chooses a mode again.
 */
public final class DialogCallback implements ConfirmationBottomDialog.ConfirmationListener {
    public final PostmanMeetingConfirmationFragment fragment;
    public final int kind;

    public DialogCallback(PostmanMeetingConfirmationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConfirmed() {
        if (kind == 1) {
            new ActionListener(fragment).onConfirmed();
            return;
        }
        fragment.tracker.trackActionClick("annuler_passage_facteur", "mode_de_verification", "mode_facteur");
        ActionListener.chooseModeAgain(fragment, () -> fragment.viewModel.modeRepository.cancelPostmanMeeting());
    }
}
