/*
 * Adds no fields or methods; it gives the page its own BaseViewModel type.
 */
package fr.mivaro.idn.ui.pages.signup.step2.pvid.usename;

import fr.mivaro.idn.ui.utils.BaseViewModel;

public final class PvidUseNameViewModel extends BaseViewModel {}
