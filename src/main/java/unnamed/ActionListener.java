package unnamed;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.ConfirmationBottomDialog;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * One callback object for the screens' small listeners; the target says which screen (or
 * tracker) it serves.
 */
public final class ActionListener implements HeaderSecondary.BackClickListener, ConfirmationBottomDialog.ConfirmationListener {
    public final Object target;
    public final Object extra;

    public ActionListener(Object target) {
        this(target, null);
    }

    public ActionListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    /** The header's back button: the screen's tracker reports it. */
    @Override
    public void onBackClick() {
        if (target instanceof DateSelectionTracker) {
            ((DateSelectionTracker) target).trackClick("retour");
        } else if (target instanceof PasswordTracker) {
            ((PasswordTracker) target).trackBack();
        }
    }

    /**
     * A confirmation screen's change of mode, once confirmed: the chosen mode is dropped (DELETE
     * proof) and the user chooses again.
     */
    @Override
    public void onConfirmed() {
        BaseFragment fragment = (BaseFragment) target;
        BaseIdVerifModeConfirmationViewModel viewModel = target instanceof Ar24ConfirmationFragment
                ? ((Ar24ConfirmationFragment) target).viewModel
                : ((BaseIdVerifModeConfirmationFragment) target).viewModel;
        chooseModeAgain(fragment, () -> viewModel.modeRepository.deleteProof());
    }

    /**
     * Runs a change of the chosen mode off the main thread, then sends the user back to choose a
     * mode; a failure shows the error dialog.
     */
    public static void chooseModeAgain(BaseFragment fragment, Callable<?> change) {
        fragment.showLoading();
        new Thread(() -> {
            Response response;
            try {
                change.call();
                response = Response.success();
            } catch (Exception e) {
                response = Response.failure(e);
            }
            Response result = response;
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                fragment.hideLoading();
                if (result.status == Response.Status.SUCCESS) {
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, false);
                } else {
                    ModesObserver.showError(fragment, result);
                }
            });
        }).start();
    }
}
