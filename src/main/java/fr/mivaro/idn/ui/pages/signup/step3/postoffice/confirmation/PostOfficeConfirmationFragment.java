/*
 * Supplies the post office mode's layout and a visible text-variant header to the shared
 * verification-mode confirmation base, and adds two buttons: one opens a dialog for switching mode
 * and one moves to the post office map step. The screen display and each action are reported
 * through one tracker before the action itself runs.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.confirmation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.ChangeVerificationModeDialog;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment;

import unnamed.ActionListener;
import unnamed.DateSelectionTracker;
import unnamed.NavigableActivity;

/**
 * Confirmation screen of the post office identity verification mode.
 */
public class PostOfficeConfirmationFragment extends BaseIdVerifModeConfirmationFragment {

    /**
     * One tracker per fragment instance. Its constructor labels are reused by the screen event,
     * and the same pair of category labels is passed again with every click and action below.
     */
    public DateSelectionTracker tracker = new DateSelectionTracker(14, "confirmation_BP", "mode_de_verification", "choix_du_BP");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idverifmode_confirmation_postoffice;
    }

    @Override
    public void configureHeader(@NonNull HeaderSecondary header) {
        header.setTitle(R.string.idverifmode_title_postoffice);
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResendCodeLinkButtonClicked() {
        tracker.trackAction("renvoyer_code_BP", "mode_de_verification", "choix_du_BP");
        // The event is recorded first, so it is logged even though the resend itself is left
        // entirely to the base class.
        super.onResendCodeLinkButtonClicked();
    }

    @OnClick(R.id.idverifmode_confirmation_postoffice_change_button)
    public void onChangeVerificationModeButtonClicked() {
        tracker.trackClick("modifier_mode_verification_BP","mode_de_verification", "choix_du_BP");
        new ChangeVerificationModeDialog(requireContext(), new ActionListener(this)).show();
        // The popin display is tracked right after show() returns, as an event separate from the
        // click tracked before the dialog was built.
        tracker.trackPopinDisplay("popin_modification_verification_BP", "Espace personnel");
    }

    @OnClick(R.id.idverifmode_confirmation_postoffice_go_to_map_button)
    public void onGoToMapButtonClicked() {
        tracker.trackClick("voir_la_carte_BP","mode_de_verification", "choix_du_BP");
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_MAP, true);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        tracker.trackScreen();
    }
}
