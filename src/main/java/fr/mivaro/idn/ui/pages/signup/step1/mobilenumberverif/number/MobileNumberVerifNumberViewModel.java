/*
 * Gives the number entry screen the sign-up repository and an observable number state, which is
 * given no value here.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.LiveValue;
import unnamed.MobileNumberState;
import unnamed.SignupRepository;

public class MobileNumberVerifNumberViewModel extends BaseViewModel {

    public SignupRepository repository;

    public final LiveValue<MobileNumberState> numberState = new LiveValue<>();
}
