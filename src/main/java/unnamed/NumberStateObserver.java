package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.dialogs.bottom.MobileNumberUsedErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberViewModel;

/**
 * Follows the mobile number request: once the number is accepted the SMS code screen is shown;
 * a number already used by another account gets its own dialog.
 */
public final class NumberStateObserver implements Observer<MobileNumberState> {
    public final MobileNumberVerifNumberFragment fragment;
    public final MobileNumberVerifNumberViewModel viewModel;

    public NumberStateObserver(MobileNumberVerifNumberFragment fragment, MobileNumberVerifNumberViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(MobileNumberState state) {
        if (state == null) {
            return;
        }
        switch (state.status) {
            case MobileNumberState.LOADING:
                fragment.showLoading();
                return;
            case MobileNumberState.SUCCESS:
                fragment.hideLoading();
                // Consumed, so coming back to the number page does not move on again.
                viewModel.numberState.setValue(null);
                fragment.getParentFragmentManager().beginTransaction()
                        .replace(NavigableActivity.CONTAINER_ID, new MobileNumberVerifCodeFragment())
                        .addToBackStack(null)
                        .commit();
                return;
            default:
                fragment.hideLoading();
                if (state.error instanceof MobileNumberUsedError) {
                    PhoneNumberInput input = fragment.numberView.phoneNumberInput;
                    new MobileNumberUsedErrorDialog(fragment.requireContext(), input.getFullNumber(), new MobileNumberUsedHandler(input)).show();
                } else {
                    fr.mivaro.idn.core.errors.UnknownError error = state.error instanceof fr.mivaro.idn.core.errors.UnknownError
                            ? (fr.mivaro.idn.core.errors.UnknownError) state.error : null;
                    new UnknownErrorDialog(fragment.requireContext(), error).show();
                }
        }
    }
}
