package fr.mivaro.idn.ui.pages.postactivation;

import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * The pages after activation.
 */
public class PostActivationViewModel extends BaseViewModel {
}
