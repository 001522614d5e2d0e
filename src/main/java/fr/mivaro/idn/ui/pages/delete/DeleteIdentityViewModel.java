package fr.mivaro.idn.ui.pages.delete;

import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * No state beyond what BaseViewModel provides.
 */
public class DeleteIdentityViewModel extends BaseViewModel {}
