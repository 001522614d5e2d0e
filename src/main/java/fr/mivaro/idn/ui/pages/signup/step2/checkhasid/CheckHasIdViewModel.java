/*
 * Adds nothing to BaseViewModel; it gives the check-has-id page its own view-model type.
 */
package fr.mivaro.idn.ui.pages.signup.step2.checkhasid;

import fr.mivaro.idn.ui.utils.BaseViewModel;

public class CheckHasIdViewModel extends BaseViewModel {}
