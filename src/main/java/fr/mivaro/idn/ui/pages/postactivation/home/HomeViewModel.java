/*
 * Holds the home screen's repository on the shared view-model base.
 */
package fr.mivaro.idn.ui.pages.postactivation.home;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.HomeRepository;

public class HomeViewModel extends BaseViewModel {

    public HomeRepository repository;

}
