/*
 * Adds only a SignupFlowState session field, assigned from outside, to BaseViewModel.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinfo;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.SignupFlowState;

public class IdInfosInputViewModel extends BaseViewModel {
  public SignupFlowState session;
}
