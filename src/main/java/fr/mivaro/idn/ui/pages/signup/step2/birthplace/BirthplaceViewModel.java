/*
 * Adds no fields or methods to BaseViewModel; it only gives the birthplace page its own type.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import fr.mivaro.idn.ui.utils.BaseViewModel;

public class BirthplaceViewModel extends BaseViewModel {}
