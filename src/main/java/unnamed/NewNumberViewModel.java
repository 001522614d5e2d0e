package unnamed;

import fr.mivaro.idn.ui.utils.BaseViewModel;

/** The mobile number the account holds, which the pairing cannot change. */
public final class NewNumberViewModel extends BaseViewModel {

    /** The number as the user typed it at sign-up, with its calling code. */
    public String getDisplayNumber() {
        MobileNumberInfo number = accountRepository.registrationForm.mobileNumber;
        return number.countryCallingCode != null ? number.countryCallingCode + " " + number.mobileNumber : number.mobileNumber;
    }
}
