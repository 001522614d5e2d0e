package fr.mivaro.idn.ui.pages.postactivation.settings;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.PostActivationRepository;

public class SettingsViewModel extends BaseViewModel {
    /**
     * Repository for the settings page; it is not final and is not set by this class.
     */
    public PostActivationRepository repository;
}
