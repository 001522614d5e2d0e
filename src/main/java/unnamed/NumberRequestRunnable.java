package unnamed;

import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberViewModel;

/**
 * Sends the mobile number to the backend off the main thread and posts the outcome.
 */
public final class NumberRequestRunnable implements Runnable {
    public final MobileNumberVerifNumberViewModel viewModel;
    public final String countryCallingCode;
    public final String mobileNumber;

    public NumberRequestRunnable(MobileNumberVerifNumberViewModel viewModel, String countryCallingCode, String mobileNumber) {
        this.viewModel = viewModel;
        this.countryCallingCode = countryCallingCode;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void run() {
        try {
            viewModel.repository.updateMobileNumber(countryCallingCode, mobileNumber);
            viewModel.numberState.postValue(new MobileNumberState(MobileNumberState.SUCCESS));
        } catch (Exception e) {
            viewModel.numberState.postValue(new MobileNumberState(MobileNumberState.ERROR, e));
        }
    }
}
