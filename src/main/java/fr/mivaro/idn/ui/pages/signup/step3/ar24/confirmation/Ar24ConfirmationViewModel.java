/*
 * Inherits every event, field and method of BaseIdVerifModeConfirmationViewModel unchanged, adding
 * nothing of its own.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation;

import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

public class Ar24ConfirmationViewModel extends BaseIdVerifModeConfirmationViewModel {}
