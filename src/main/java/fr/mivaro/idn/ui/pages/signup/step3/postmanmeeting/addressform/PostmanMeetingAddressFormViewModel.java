/*
 * Adds only a SignupFlowState session field, assigned from outside, to BaseViewModel.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.SignupFlowState;

public class PostmanMeetingAddressFormViewModel extends BaseViewModel {
  public SignupFlowState session;
}
