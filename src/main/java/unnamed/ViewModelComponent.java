package unnamed;

import fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypointViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.DeleteIdentityEntrypointViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.LinWebsiteRegisterViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.OAuthCodeEntrypointViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel;
import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;
import fr.mivaro.idn.ui.pages.countryselection.CountrySelectionViewModel;
import fr.mivaro.idn.ui.pages.delete.DeleteIdentityViewModel;
import fr.mivaro.idn.ui.pages.notificationsactivation.NotificationsActivationViewModel;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingViewModel;
import fr.mivaro.idn.ui.pages.pairing.PairingViewModel;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationViewModel;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;
import fr.mivaro.idn.ui.pages.postactivation.home.HomeViewModel;
import fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeViewModel;
import fr.mivaro.idn.ui.pages.postactivation.settings.SettingsViewModel;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;
import fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroViewModel;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.checkhasid.CheckHasIdViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idtypeselection.IdTypeSelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.usename.PvidUseNameViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;
import fr.mivaro.idn.ui.pages.splash.SplashViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Holds one ViewModelProvider per view model class and exposes them to callers as a map keyed by
 * fully qualified class name.
 */
public final class ViewModelComponent extends ComponentBase {
    public final ApplicationComponent component;

    public ViewModelProvider activationCodeInputProvider;

    public ViewModelProvider ar24ConfirmationProvider;

    public ViewModelProvider ar24TosProvider;

    public ViewModelProvider authProvider;

    public ViewModelProvider baseEntrypointProvider;

    public ViewModelProvider baseIdVerifModeConfirmationProvider;

    public ViewModelProvider baseViewModelProvider;

    public ViewModelProvider birthplaceProvider;

    public ViewModelProvider checkHasIdProvider;

    public ViewModelProvider citySelectionProvider;

    public ViewModelProvider countrySelectionProvider;

    public ViewModelProvider deleteIdentityEntrypointProvider;

    public ViewModelProvider deleteIdentityProvider;

    public ViewModelProvider emailVerifProvider;

    public ViewModelProvider homeProvider;

    public ViewModelProvider idInfosInputProvider;

    public ViewModelProvider idNumberInputProvider;

    public ViewModelProvider idTypeSelectionProvider;

    public ViewModelProvider idVerifModeSelectionProvider;

    public ViewModelProvider identitySummaryProvider;

    public ViewModelProvider linWebsiteRegisterProvider;

    public ViewModelProvider mobileNumberVerifCodeProvider;

    public ViewModelProvider mobileNumberVerifNumberProvider;

    public ViewModelProvider notificationsActivationProvider;

    public ViewModelProvider oAuthCodeEntrypointProvider;

    public ViewModelProvider onboardingProvider;

    public ViewModelProvider pairingProvider;

    public ViewModelProvider postActivationProvider;

    public ViewModelProvider postOfficeMapProvider;

    public ViewModelProvider postmanMeetingAddressFormProvider;

    public ViewModelProvider postmanMeetingAddressSearchProvider;

    public ViewModelProvider postmanMeetingConfirmationProvider;

    public ViewModelProvider postmanMeetingDateSelectionProvider;

    public ViewModelProvider pvidActivationCodeCreationProvider;

    public ViewModelProvider pvidBirthplaceProvider;

    public ViewModelProvider pvidEntrypointProvider;

    public ViewModelProvider pvidErrorProvider;

    public ViewModelProvider pvidPendingLinkProvider;

    public ViewModelProvider pvidUseNameProvider;

    public ViewModelProvider qrCodeProvider;

    public ViewModelProvider secretCodeCreationInputProvider;

    public ViewModelProvider settingsProvider;

    public ViewModelProvider smsOtpInputProvider;

    public ViewModelProvider smsOtpIntroProvider;

    public ViewModelProvider splashProvider;

    public ViewModelProvider tosProvider;

    /**
     * Every provider gets this component as its owner and a distinct index from 0 to 45; the index
     * picks the matching case in ViewModelProvider.get(), so each index here must stay paired with
     * the case that builds the same type.
     */
    public ViewModelComponent(ApplicationComponent component, ParentComponent parentPlaceholder) {
        this.component = component;

        // The generic type argument is only checked at compile time; what get() actually returns
        // is decided by the index, so changing one without the other makes the unchecked cast in
        // get() return the wrong class.
        activationCodeInputProvider = new ViewModelProvider<ActivationCodeInputViewModel>(component, this, 0);
        ar24ConfirmationProvider = new ViewModelProvider<Ar24ConfirmationViewModel>(component, this, 1);
        ar24TosProvider = new ViewModelProvider<Ar24TosViewModel>(component, this, 2);
        authProvider = new ViewModelProvider<AuthViewModel>(component, this, 3);
        baseEntrypointProvider = new ViewModelProvider<BaseEntrypointViewModel>(component, this, 4);
        baseIdVerifModeConfirmationProvider = new ViewModelProvider<BaseIdVerifModeConfirmationViewModel>(component, this, 5);
        baseViewModelProvider = new ViewModelProvider<BaseViewModel>(component, this, 6);
        birthplaceProvider = new ViewModelProvider<BirthplaceViewModel>(component, this, 7);
        checkHasIdProvider = new ViewModelProvider<CheckHasIdViewModel>(component, this, 8);
        citySelectionProvider = new ViewModelProvider<CitySelectionViewModel>(component, this, 9);
        countrySelectionProvider = new ViewModelProvider<CountrySelectionViewModel>(component, this, 10);
        deleteIdentityEntrypointProvider = new ViewModelProvider<DeleteIdentityEntrypointViewModel>(component, this, 11);
        deleteIdentityProvider = new ViewModelProvider<DeleteIdentityViewModel>(component, this, 12);
        emailVerifProvider = new ViewModelProvider<EmailVerifViewModel>(component, this, 13);
        homeProvider = new ViewModelProvider<HomeViewModel>(component, this, 14);
        idInfosInputProvider = new ViewModelProvider<IdInfosInputViewModel>(component, this, 15);
        idNumberInputProvider = new ViewModelProvider<IdNumberInputViewModel>(component, this, 16);
        idTypeSelectionProvider = new ViewModelProvider<IdTypeSelectionViewModel>(component, this, 17);
        idVerifModeSelectionProvider = new ViewModelProvider<IdVerifModeSelectionViewModel>(component, this, 18);
        identitySummaryProvider = new ViewModelProvider<IdentitySummaryViewModel>(component, this, 19);
        linWebsiteRegisterProvider = new ViewModelProvider<LinWebsiteRegisterViewModel>(component, this, 20);
        mobileNumberVerifCodeProvider = new ViewModelProvider<MobileNumberVerifCodeViewModel>(component, this, 21);
        mobileNumberVerifNumberProvider = new ViewModelProvider<MobileNumberVerifNumberViewModel>(component, this, 22);
        notificationsActivationProvider = new ViewModelProvider<NotificationsActivationViewModel>(component, this, 23);
        oAuthCodeEntrypointProvider = new ViewModelProvider<OAuthCodeEntrypointViewModel>(component, this, 24);
        onboardingProvider = new ViewModelProvider<OnboardingViewModel>(component, this, 25);
        pairingProvider = new ViewModelProvider<PairingViewModel>(component, this, 26);
        postActivationProvider = new ViewModelProvider<PostActivationViewModel>(component, this, 27);
        postOfficeMapProvider = new ViewModelProvider<PostOfficeMapViewModel>(component, this, 28);
        postmanMeetingAddressFormProvider = new ViewModelProvider<PostmanMeetingAddressFormViewModel>(component, this, 29);
        postmanMeetingAddressSearchProvider = new ViewModelProvider<PostmanMeetingAddressSearchViewModel>(component, this, 30);
        postmanMeetingConfirmationProvider = new ViewModelProvider<PostmanMeetingConfirmationViewModel>(component, this, 31);
        postmanMeetingDateSelectionProvider = new ViewModelProvider<PostmanMeetingDateSelectionViewModel>(component, this, 32);
        pvidActivationCodeCreationProvider = new ViewModelProvider<PvidActivationCodeCreationViewModel>(component, this, 33);
        pvidBirthplaceProvider = new ViewModelProvider<PvidBirthplaceViewModel>(component, this, 34);
        pvidEntrypointProvider = new ViewModelProvider<PvidEntrypointViewModel>(component, this, 35);
        pvidErrorProvider = new ViewModelProvider<PvidErrorViewModel>(component, this, 36);
        pvidPendingLinkProvider = new ViewModelProvider<PvidPendingLinkViewModel>(component, this, 37);
        pvidUseNameProvider = new ViewModelProvider<PvidUseNameViewModel>(component, this, 38);
        qrCodeProvider = new ViewModelProvider<QrCodeViewModel>(component, this, 39);
        secretCodeCreationInputProvider = new ViewModelProvider<SecretCodeCreationInputViewModel>(component, this, 40);
        settingsProvider = new ViewModelProvider<SettingsViewModel>(component, this, 41);
        smsOtpInputProvider = new ViewModelProvider<SmsOtpInputViewModel>(component, this, 42);
        smsOtpIntroProvider = new ViewModelProvider<SmsOtpIntroViewModel>(component, this, 43);
        splashProvider = new ViewModelProvider<SplashViewModel>(component, this, 44);
        tosProvider = new ViewModelProvider<TosViewModel>(component, this, 45);
    }

    /**
     * Builds a fresh map on every call; the 46 entries are the same provider objects created in
     * the constructor, so callers share providers but not the map.
     */
    @Override
    public final ProviderMap getViewModelProviders() {
        // The expected size must stay equal to the number of put calls below and to the number of
        // providers; adding a view model means raising 46 in both places.
        SizeChecks.checkNonNegative(46, "expectedSize");
        // Keys are class names written as string literals, so renaming or moving a view model
        // class requires editing its key here by hand, or lookups by the new name will not find a
        // provider.
        FixedMap.MapBuilder providers = new FixedMap.MapBuilder<>(46);
        // Entry order follows the provider indexes 0 to 45, which makes a missing or duplicated
        // entry easy to spot when comparing against the constructor.
        providers.put("fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel", activationCodeInputProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationViewModel", ar24ConfirmationProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel", ar24TosProvider);
        providers.put("fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel", authProvider);
        providers.put("fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypointViewModel", baseEntrypointProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel", baseIdVerifModeConfirmationProvider);
        providers.put("fr.mivaro.idn.ui.utils.BaseViewModel", baseViewModelProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceViewModel", birthplaceProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.checkhasid.CheckHasIdViewModel", checkHasIdProvider);
        providers.put("fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel", citySelectionProvider);
        providers.put("fr.mivaro.idn.ui.pages.countryselection.CountrySelectionViewModel", countrySelectionProvider);
        providers.put("fr.mivaro.idn.entrypoints.deeplinks.DeleteIdentityEntrypointViewModel", deleteIdentityEntrypointProvider);
        providers.put("fr.mivaro.idn.ui.pages.delete.DeleteIdentityViewModel", deleteIdentityProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel", emailVerifProvider);
        providers.put("fr.mivaro.idn.ui.pages.postactivation.home.HomeViewModel", homeProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel", idInfosInputProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel", idNumberInputProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.idtypeselection.IdTypeSelectionViewModel", idTypeSelectionProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel", idVerifModeSelectionProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel", identitySummaryProvider);
        providers.put("fr.mivaro.idn.entrypoints.deeplinks.LinWebsiteRegisterViewModel", linWebsiteRegisterProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel", mobileNumberVerifCodeProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberViewModel", mobileNumberVerifNumberProvider);
        providers.put("fr.mivaro.idn.ui.pages.notificationsactivation.NotificationsActivationViewModel", notificationsActivationProvider);
        providers.put("fr.mivaro.idn.entrypoints.deeplinks.OAuthCodeEntrypointViewModel", oAuthCodeEntrypointProvider);
        providers.put("fr.mivaro.idn.ui.pages.onboarding.OnboardingViewModel", onboardingProvider);
        providers.put("fr.mivaro.idn.ui.pages.pairing.PairingViewModel", pairingProvider);
        providers.put("fr.mivaro.idn.ui.pages.postactivation.PostActivationViewModel", postActivationProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel", postOfficeMapProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel", postmanMeetingAddressFormProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel", postmanMeetingAddressSearchProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationViewModel", postmanMeetingConfirmationProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel", postmanMeetingDateSelectionProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationViewModel", pvidActivationCodeCreationProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel", pvidBirthplaceProvider);
        providers.put("fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel", pvidEntrypointProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel", pvidErrorProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel", pvidPendingLinkProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.step2.pvid.usename.PvidUseNameViewModel", pvidUseNameProvider);
        providers.put("fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeViewModel", qrCodeProvider);
        providers.put("fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel", secretCodeCreationInputProvider);
        providers.put("fr.mivaro.idn.ui.pages.postactivation.settings.SettingsViewModel", settingsProvider);
        providers.put("fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel", smsOtpInputProvider);
        providers.put("fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroViewModel", smsOtpIntroProvider);
        providers.put("fr.mivaro.idn.ui.pages.splash.SplashViewModel", splashProvider);
        providers.put("fr.mivaro.idn.ui.pages.signup.tos.TosViewModel", tosProvider);
        return providers.build();
    }

    /**
     * Fills the shared base fields first, then the onboarding-specific field; every value comes
     * from the application component held by the given ViewModelComponent.
     */
    public static void injectOnboarding(ViewModelComponent viewModelComponent,
            OnboardingViewModel onboardingViewModel) {
        // Each provider get() call below is made fresh per injection, so whether two fields hold
        // the same instance depends on the application component's providers.
        ApplicationComponent component = viewModelComponent.component;
        onboardingViewModel.resources = component.resourcesProvider.get();
        onboardingViewModel.logger = component.loggerProvider.get();
        onboardingViewModel.preferences = component.preferencesProvider.get();
        onboardingViewModel.analytics = component.analyticsProvider.get();
        onboardingViewModel.dispatcher = component.dispatcherProvider.get();
        onboardingViewModel.networkMonitor = component.networkMonitorProvider.get();
        onboardingViewModel.scheduler = component.schedulerProvider.get();
        onboardingViewModel.clock = component.clockProvider.get();
        onboardingViewModel.crashReporter = component.crashReporterProvider.get();
        onboardingViewModel.featureFlags = component.featureFlagsProvider.get();
        onboardingViewModel.localeProvider = component.localeSourceProvider.get();
        onboardingViewModel.navigator = component.navigatorProvider.get();
        onboardingViewModel.dialogs = component.dialogsProvider.get();
        onboardingViewModel.onboardingSession = component.preferencesProvider.get();
    }

    /**
     * Same base injection as the other view models, followed by the splash-specific fields.
     */
    public static void injectSplash(ViewModelComponent viewModelComponent,
            SplashViewModel splashViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        splashViewModel.resources = component.resourcesProvider.get();
        splashViewModel.logger = component.loggerProvider.get();
        splashViewModel.preferences = component.preferencesProvider.get();
        splashViewModel.analytics = component.analyticsProvider.get();
        splashViewModel.dispatcher = component.dispatcherProvider.get();
        splashViewModel.networkMonitor = component.networkMonitorProvider.get();
        splashViewModel.scheduler = component.schedulerProvider.get();
        splashViewModel.clock = component.clockProvider.get();
        splashViewModel.crashReporter = component.crashReporterProvider.get();
        splashViewModel.featureFlags = component.featureFlagsProvider.get();
        splashViewModel.localeProvider = component.localeSourceProvider.get();
        splashViewModel.navigator = component.navigatorProvider.get();
        splashViewModel.dialogs = component.dialogsProvider.get();
        splashViewModel.dataSource = component.featureFlagsProvider.get();
        splashViewModel.session = component.configProvider.get();
    }

    /**
     * Base injection followed by the single notifications-specific field.
     */
    public static void injectNotificationsActivation(ViewModelComponent viewModelComponent,
            NotificationsActivationViewModel notificationsActivationViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        notificationsActivationViewModel.resources = component.resourcesProvider.get();
        notificationsActivationViewModel.logger = component.loggerProvider.get();
        notificationsActivationViewModel.preferences = component.preferencesProvider.get();
        notificationsActivationViewModel.analytics = component.analyticsProvider.get();
        notificationsActivationViewModel.dispatcher = component.dispatcherProvider.get();
        notificationsActivationViewModel.networkMonitor = component.networkMonitorProvider.get();
        notificationsActivationViewModel.scheduler = component.schedulerProvider.get();
        notificationsActivationViewModel.clock = component.clockProvider.get();
        notificationsActivationViewModel.crashReporter = component.crashReporterProvider.get();
        notificationsActivationViewModel.featureFlags = component.featureFlagsProvider.get();
        notificationsActivationViewModel.localeProvider = component.localeSourceProvider.get();
        notificationsActivationViewModel.navigator = component.navigatorProvider.get();
        notificationsActivationViewModel.dialogs = component.dialogsProvider.get();
        notificationsActivationViewModel.notificationHelper = component.localeSourceProvider.get();
    }

    /**
     * Base injection followed by the pairing-specific field.
     */
    public static void injectPairing(ViewModelComponent viewModelComponent,
            PairingViewModel pairingViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pairingViewModel.resources = component.resourcesProvider.get();
        pairingViewModel.logger = component.loggerProvider.get();
        pairingViewModel.preferences = component.preferencesProvider.get();
        pairingViewModel.analytics = component.analyticsProvider.get();
        pairingViewModel.dispatcher = component.dispatcherProvider.get();
        pairingViewModel.networkMonitor = component.networkMonitorProvider.get();
        pairingViewModel.scheduler = component.schedulerProvider.get();
        pairingViewModel.clock = component.clockProvider.get();
        pairingViewModel.crashReporter = component.crashReporterProvider.get();
        pairingViewModel.featureFlags = component.featureFlagsProvider.get();
        pairingViewModel.localeProvider = component.localeSourceProvider.get();
        pairingViewModel.navigator = component.navigatorProvider.get();
        pairingViewModel.dialogs = component.dialogsProvider.get();
        LocaleSource localeSource = component.localeSourceProvider.get();
        pairingViewModel.pairingPrefs = component.loggerProvider.get();
    }

    /**
     * Base injection followed by the input-state field for secret code creation.
     */
    public static void injectSecretCodeCreationInput(ViewModelComponent viewModelComponent,
            SecretCodeCreationInputViewModel secretCodeCreationInputViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        secretCodeCreationInputViewModel.resources = component.resourcesProvider.get();
        secretCodeCreationInputViewModel.logger = component.loggerProvider.get();
        secretCodeCreationInputViewModel.preferences = component.preferencesProvider.get();
        secretCodeCreationInputViewModel.analytics = component.analyticsProvider.get();
        secretCodeCreationInputViewModel.dispatcher = component.dispatcherProvider.get();
        secretCodeCreationInputViewModel.networkMonitor = component.networkMonitorProvider.get();
        secretCodeCreationInputViewModel.scheduler = component.schedulerProvider.get();
        secretCodeCreationInputViewModel.clock = component.clockProvider.get();
        secretCodeCreationInputViewModel.crashReporter = component.crashReporterProvider.get();
        secretCodeCreationInputViewModel.featureFlags = component.featureFlagsProvider.get();
        secretCodeCreationInputViewModel.localeProvider = component.localeSourceProvider.get();
        secretCodeCreationInputViewModel.navigator = component.navigatorProvider.get();
        secretCodeCreationInputViewModel.dialogs = component.dialogsProvider.get();
        secretCodeCreationInputViewModel.inputState = component.schedulerProvider.get();
    }

    /**
     * Base injection followed by four post-activation fields, set in a fixed order after the base
     * fields.
     */
    public static void injectPostActivation(ViewModelComponent viewModelComponent,
            PostActivationViewModel postActivationViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postActivationViewModel.resources = component.resourcesProvider.get();
        postActivationViewModel.logger = component.loggerProvider.get();
        postActivationViewModel.preferences = component.preferencesProvider.get();
        postActivationViewModel.analytics = component.analyticsProvider.get();
        postActivationViewModel.dispatcher = component.dispatcherProvider.get();
        postActivationViewModel.networkMonitor = component.networkMonitorProvider.get();
        postActivationViewModel.scheduler = component.schedulerProvider.get();
        postActivationViewModel.clock = component.clockProvider.get();
        postActivationViewModel.crashReporter = component.crashReporterProvider.get();
        postActivationViewModel.featureFlags = component.featureFlagsProvider.get();
        postActivationViewModel.localeProvider = component.localeSourceProvider.get();
        postActivationViewModel.navigator = component.navigatorProvider.get();
        postActivationViewModel.dialogs = component.dialogsProvider.get();
        postActivationViewModel.activationController = component.resourcesProvider.get();
        postActivationViewModel.pairingPrefs = component.loggerProvider.get();
        postActivationViewModel.authRequest = component.analyticsProvider.get();
        postActivationViewModel.settingsPrefs = component.schedulerProvider.get();
    }

    /**
     * Base injection followed by the terms-of-service service field.
     */
    public static void injectTos(ViewModelComponent viewModelComponent,
            TosViewModel tosViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        tosViewModel.resources = component.resourcesProvider.get();
        tosViewModel.logger = component.loggerProvider.get();
        tosViewModel.preferences = component.preferencesProvider.get();
        tosViewModel.analytics = component.analyticsProvider.get();
        tosViewModel.dispatcher = component.dispatcherProvider.get();
        tosViewModel.networkMonitor = component.networkMonitorProvider.get();
        tosViewModel.scheduler = component.schedulerProvider.get();
        tosViewModel.clock = component.clockProvider.get();
        tosViewModel.crashReporter = component.crashReporterProvider.get();
        tosViewModel.featureFlags = component.featureFlagsProvider.get();
        tosViewModel.localeProvider = component.localeSourceProvider.get();
        tosViewModel.navigator = component.navigatorProvider.get();
        tosViewModel.dialogs = component.dialogsProvider.get();
        tosViewModel.service = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the repository field for mobile number entry.
     */
    public static void injectMobileNumberVerifNumber(ViewModelComponent viewModelComponent,
            MobileNumberVerifNumberViewModel mobileNumberVerifNumberViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        mobileNumberVerifNumberViewModel.resources = component.resourcesProvider.get();
        mobileNumberVerifNumberViewModel.logger = component.loggerProvider.get();
        mobileNumberVerifNumberViewModel.preferences = component.preferencesProvider.get();
        mobileNumberVerifNumberViewModel.analytics = component.analyticsProvider.get();
        mobileNumberVerifNumberViewModel.dispatcher = component.dispatcherProvider.get();
        mobileNumberVerifNumberViewModel.networkMonitor = component.networkMonitorProvider.get();
        mobileNumberVerifNumberViewModel.scheduler = component.schedulerProvider.get();
        mobileNumberVerifNumberViewModel.clock = component.clockProvider.get();
        mobileNumberVerifNumberViewModel.crashReporter = component.crashReporterProvider.get();
        mobileNumberVerifNumberViewModel.featureFlags = component.featureFlagsProvider.get();
        mobileNumberVerifNumberViewModel.localeProvider = component.localeSourceProvider.get();
        mobileNumberVerifNumberViewModel.navigator = component.navigatorProvider.get();
        mobileNumberVerifNumberViewModel.dialogs = component.dialogsProvider.get();
        mobileNumberVerifNumberViewModel.repository = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the service and session fields used for address search.
     */
    public static void injectPostmanMeetingAddressSearch(ViewModelComponent viewModelComponent,
            PostmanMeetingAddressSearchViewModel postmanMeetingAddressSearchViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postmanMeetingAddressSearchViewModel.resources = component.resourcesProvider.get();
        postmanMeetingAddressSearchViewModel.logger = component.loggerProvider.get();
        postmanMeetingAddressSearchViewModel.preferences = component.preferencesProvider.get();
        postmanMeetingAddressSearchViewModel.analytics = component.analyticsProvider.get();
        postmanMeetingAddressSearchViewModel.dispatcher = component.dispatcherProvider.get();
        postmanMeetingAddressSearchViewModel.networkMonitor = component.networkMonitorProvider.get();
        postmanMeetingAddressSearchViewModel.scheduler = component.schedulerProvider.get();
        postmanMeetingAddressSearchViewModel.clock = component.clockProvider.get();
        postmanMeetingAddressSearchViewModel.crashReporter = component.crashReporterProvider.get();
        postmanMeetingAddressSearchViewModel.featureFlags = component.featureFlagsProvider.get();
        postmanMeetingAddressSearchViewModel.localeProvider = component.localeSourceProvider.get();
        postmanMeetingAddressSearchViewModel.navigator = component.navigatorProvider.get();
        postmanMeetingAddressSearchViewModel.dialogs = component.dialogsProvider.get();
        postmanMeetingAddressSearchViewModel.service = component.dialogsProvider.get();
        postmanMeetingAddressSearchViewModel.session = component.preferencesProvider.get();
    }

    /**
     * Base injection followed by the session, map helper and service fields; mapHelperProvider is
     * used only here.
     */
    public static void injectPostOfficeMap(ViewModelComponent viewModelComponent,
            PostOfficeMapViewModel postOfficeMapViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postOfficeMapViewModel.resources = component.resourcesProvider.get();
        postOfficeMapViewModel.logger = component.loggerProvider.get();
        postOfficeMapViewModel.preferences = component.preferencesProvider.get();
        postOfficeMapViewModel.analytics = component.analyticsProvider.get();
        postOfficeMapViewModel.dispatcher = component.dispatcherProvider.get();
        postOfficeMapViewModel.networkMonitor = component.networkMonitorProvider.get();
        postOfficeMapViewModel.scheduler = component.schedulerProvider.get();
        postOfficeMapViewModel.clock = component.clockProvider.get();
        postOfficeMapViewModel.crashReporter = component.crashReporterProvider.get();
        postOfficeMapViewModel.featureFlags = component.featureFlagsProvider.get();
        postOfficeMapViewModel.localeProvider = component.localeSourceProvider.get();
        postOfficeMapViewModel.navigator = component.navigatorProvider.get();
        postOfficeMapViewModel.dialogs = component.dialogsProvider.get();
        postOfficeMapViewModel.session = component.preferencesProvider.get();
        postOfficeMapViewModel.mapHelper = component.mapHelperProvider.get();
        postOfficeMapViewModel.service = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the pvid service field.
     */
    public static void injectPvidActivationCodeCreation(ViewModelComponent viewModelComponent,
            PvidActivationCodeCreationViewModel pvidActivationCodeCreationViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidActivationCodeCreationViewModel.resources = component.resourcesProvider.get();
        pvidActivationCodeCreationViewModel.logger = component.loggerProvider.get();
        pvidActivationCodeCreationViewModel.preferences = component.preferencesProvider.get();
        pvidActivationCodeCreationViewModel.analytics = component.analyticsProvider.get();
        pvidActivationCodeCreationViewModel.dispatcher = component.dispatcherProvider.get();
        pvidActivationCodeCreationViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidActivationCodeCreationViewModel.scheduler = component.schedulerProvider.get();
        pvidActivationCodeCreationViewModel.clock = component.clockProvider.get();
        pvidActivationCodeCreationViewModel.crashReporter = component.crashReporterProvider.get();
        pvidActivationCodeCreationViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidActivationCodeCreationViewModel.localeProvider = component.localeSourceProvider.get();
        pvidActivationCodeCreationViewModel.navigator = component.navigatorProvider.get();
        pvidActivationCodeCreationViewModel.dialogs = component.dialogsProvider.get();
        pvidActivationCodeCreationViewModel.pvidService = component.navigatorProvider.get();
    }

    /**
     * Base injection followed by the settings repository field.
     */
    public static void injectSettings(ViewModelComponent viewModelComponent,
            SettingsViewModel settingsViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        settingsViewModel.resources = component.resourcesProvider.get();
        settingsViewModel.logger = component.loggerProvider.get();
        settingsViewModel.preferences = component.preferencesProvider.get();
        settingsViewModel.analytics = component.analyticsProvider.get();
        settingsViewModel.dispatcher = component.dispatcherProvider.get();
        settingsViewModel.networkMonitor = component.networkMonitorProvider.get();
        settingsViewModel.scheduler = component.schedulerProvider.get();
        settingsViewModel.clock = component.clockProvider.get();
        settingsViewModel.crashReporter = component.crashReporterProvider.get();
        settingsViewModel.featureFlags = component.featureFlagsProvider.get();
        settingsViewModel.localeProvider = component.localeSourceProvider.get();
        settingsViewModel.navigator = component.navigatorProvider.get();
        settingsViewModel.dialogs = component.dialogsProvider.get();
        settingsViewModel.repository = component.loggerProvider.get();
    }

    /**
     * Base injection followed by the session field for the address form.
     */
    public static void injectPostmanMeetingAddressForm(ViewModelComponent viewModelComponent,
            PostmanMeetingAddressFormViewModel postmanMeetingAddressFormViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postmanMeetingAddressFormViewModel.resources = component.resourcesProvider.get();
        postmanMeetingAddressFormViewModel.logger = component.loggerProvider.get();
        postmanMeetingAddressFormViewModel.preferences = component.preferencesProvider.get();
        postmanMeetingAddressFormViewModel.analytics = component.analyticsProvider.get();
        postmanMeetingAddressFormViewModel.dispatcher = component.dispatcherProvider.get();
        postmanMeetingAddressFormViewModel.networkMonitor = component.networkMonitorProvider.get();
        postmanMeetingAddressFormViewModel.scheduler = component.schedulerProvider.get();
        postmanMeetingAddressFormViewModel.clock = component.clockProvider.get();
        postmanMeetingAddressFormViewModel.crashReporter = component.crashReporterProvider.get();
        postmanMeetingAddressFormViewModel.featureFlags = component.featureFlagsProvider.get();
        postmanMeetingAddressFormViewModel.localeProvider = component.localeSourceProvider.get();
        postmanMeetingAddressFormViewModel.navigator = component.navigatorProvider.get();
        postmanMeetingAddressFormViewModel.dialogs = component.dialogsProvider.get();
        postmanMeetingAddressFormViewModel.session = component.preferencesProvider.get();
    }

    /**
     * Base injection followed by session, confirm event and service fields.
     */
    public static void injectPostmanMeetingConfirmation(ViewModelComponent viewModelComponent,
            PostmanMeetingConfirmationViewModel postmanMeetingConfirmationViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postmanMeetingConfirmationViewModel.resources = component.resourcesProvider.get();
        postmanMeetingConfirmationViewModel.logger = component.loggerProvider.get();
        postmanMeetingConfirmationViewModel.preferences = component.preferencesProvider.get();
        postmanMeetingConfirmationViewModel.analytics = component.analyticsProvider.get();
        postmanMeetingConfirmationViewModel.dispatcher = component.dispatcherProvider.get();
        postmanMeetingConfirmationViewModel.networkMonitor = component.networkMonitorProvider.get();
        postmanMeetingConfirmationViewModel.scheduler = component.schedulerProvider.get();
        postmanMeetingConfirmationViewModel.clock = component.clockProvider.get();
        postmanMeetingConfirmationViewModel.crashReporter = component.crashReporterProvider.get();
        postmanMeetingConfirmationViewModel.featureFlags = component.featureFlagsProvider.get();
        postmanMeetingConfirmationViewModel.localeProvider = component.localeSourceProvider.get();
        postmanMeetingConfirmationViewModel.navigator = component.navigatorProvider.get();
        postmanMeetingConfirmationViewModel.dialogs = component.dialogsProvider.get();
        postmanMeetingConfirmationViewModel.session = component.preferencesProvider.get();
        AppConfig config = component.configProvider.get();
        postmanMeetingConfirmationViewModel.confirmEvent = component.schedulerProvider.get();
        postmanMeetingConfirmationViewModel.service = component.dialogsProvider.get();
        PreferenceStore preferenceStore = component.preferencesProvider.get();
    }

    /**
     * Base injection followed by the repository field for the QR code screen.
     */
    public static void injectQrCode(ViewModelComponent viewModelComponent,
            QrCodeViewModel qrCodeViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        qrCodeViewModel.resources = component.resourcesProvider.get();
        qrCodeViewModel.logger = component.loggerProvider.get();
        qrCodeViewModel.preferences = component.preferencesProvider.get();
        qrCodeViewModel.analytics = component.analyticsProvider.get();
        qrCodeViewModel.dispatcher = component.dispatcherProvider.get();
        qrCodeViewModel.networkMonitor = component.networkMonitorProvider.get();
        qrCodeViewModel.scheduler = component.schedulerProvider.get();
        qrCodeViewModel.clock = component.clockProvider.get();
        qrCodeViewModel.crashReporter = component.crashReporterProvider.get();
        qrCodeViewModel.featureFlags = component.featureFlagsProvider.get();
        qrCodeViewModel.localeProvider = component.localeSourceProvider.get();
        qrCodeViewModel.navigator = component.navigatorProvider.get();
        qrCodeViewModel.dialogs = component.dialogsProvider.get();
        qrCodeViewModel.repository = component.loggerProvider.get();
    }

    /**
     * Base injection followed by the service and session fields for date selection.
     */
    public static void injectPostmanMeetingDateSelection(ViewModelComponent viewModelComponent,
            PostmanMeetingDateSelectionViewModel postmanMeetingDateSelectionViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        postmanMeetingDateSelectionViewModel.resources = component.resourcesProvider.get();
        postmanMeetingDateSelectionViewModel.logger = component.loggerProvider.get();
        postmanMeetingDateSelectionViewModel.preferences = component.preferencesProvider.get();
        postmanMeetingDateSelectionViewModel.analytics = component.analyticsProvider.get();
        postmanMeetingDateSelectionViewModel.dispatcher = component.dispatcherProvider.get();
        postmanMeetingDateSelectionViewModel.networkMonitor = component.networkMonitorProvider.get();
        postmanMeetingDateSelectionViewModel.scheduler = component.schedulerProvider.get();
        postmanMeetingDateSelectionViewModel.clock = component.clockProvider.get();
        postmanMeetingDateSelectionViewModel.crashReporter = component.crashReporterProvider.get();
        postmanMeetingDateSelectionViewModel.featureFlags = component.featureFlagsProvider.get();
        postmanMeetingDateSelectionViewModel.localeProvider = component.localeSourceProvider.get();
        postmanMeetingDateSelectionViewModel.navigator = component.navigatorProvider.get();
        postmanMeetingDateSelectionViewModel.dialogs = component.dialogsProvider.get();
        postmanMeetingDateSelectionViewModel.service = component.dialogsProvider.get();
        postmanMeetingDateSelectionViewModel.session = component.preferencesProvider.get();
    }

    /**
     * Only the base fields are set; this view model has no extra injected fields here.
     */
    public static void injectPvidEntrypoint(ViewModelComponent viewModelComponent,
            PvidEntrypointViewModel pvidEntrypointViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidEntrypointViewModel.resources = component.resourcesProvider.get();
        pvidEntrypointViewModel.logger = component.loggerProvider.get();
        pvidEntrypointViewModel.preferences = component.preferencesProvider.get();
        pvidEntrypointViewModel.analytics = component.analyticsProvider.get();
        pvidEntrypointViewModel.dispatcher = component.dispatcherProvider.get();
        pvidEntrypointViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidEntrypointViewModel.scheduler = component.schedulerProvider.get();
        pvidEntrypointViewModel.clock = component.clockProvider.get();
        pvidEntrypointViewModel.crashReporter = component.crashReporterProvider.get();
        pvidEntrypointViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidEntrypointViewModel.localeProvider = component.localeSourceProvider.get();
        pvidEntrypointViewModel.navigator = component.navigatorProvider.get();
        pvidEntrypointViewModel.dialogs = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the pvid service field.
     */
    public static void injectPvidError(ViewModelComponent viewModelComponent,
            PvidErrorViewModel pvidErrorViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidErrorViewModel.resources = component.resourcesProvider.get();
        pvidErrorViewModel.logger = component.loggerProvider.get();
        pvidErrorViewModel.preferences = component.preferencesProvider.get();
        pvidErrorViewModel.analytics = component.analyticsProvider.get();
        pvidErrorViewModel.dispatcher = component.dispatcherProvider.get();
        pvidErrorViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidErrorViewModel.scheduler = component.schedulerProvider.get();
        pvidErrorViewModel.clock = component.clockProvider.get();
        pvidErrorViewModel.crashReporter = component.crashReporterProvider.get();
        pvidErrorViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidErrorViewModel.localeProvider = component.localeSourceProvider.get();
        pvidErrorViewModel.navigator = component.navigatorProvider.get();
        pvidErrorViewModel.dialogs = component.dialogsProvider.get();
        pvidErrorViewModel.pvidService = component.navigatorProvider.get();
    }

    /**
     * Only the base fields are set for the pending link view model.
     */
    public static void injectPvidPendingLink(ViewModelComponent viewModelComponent,
            PvidPendingLinkViewModel pvidPendingLinkViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidPendingLinkViewModel.resources = component.resourcesProvider.get();
        pvidPendingLinkViewModel.logger = component.loggerProvider.get();
        pvidPendingLinkViewModel.preferences = component.preferencesProvider.get();
        pvidPendingLinkViewModel.analytics = component.analyticsProvider.get();
        pvidPendingLinkViewModel.dispatcher = component.dispatcherProvider.get();
        pvidPendingLinkViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidPendingLinkViewModel.scheduler = component.schedulerProvider.get();
        pvidPendingLinkViewModel.clock = component.clockProvider.get();
        pvidPendingLinkViewModel.crashReporter = component.crashReporterProvider.get();
        pvidPendingLinkViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidPendingLinkViewModel.localeProvider = component.localeSourceProvider.get();
        pvidPendingLinkViewModel.navigator = component.navigatorProvider.get();
        pvidPendingLinkViewModel.dialogs = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the link handler field.
     */
    public static void injectOAuthCodeEntrypoint(ViewModelComponent viewModelComponent,
            OAuthCodeEntrypointViewModel oAuthCodeEntrypointViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        oAuthCodeEntrypointViewModel.resources = component.resourcesProvider.get();
        oAuthCodeEntrypointViewModel.logger = component.loggerProvider.get();
        oAuthCodeEntrypointViewModel.preferences = component.preferencesProvider.get();
        oAuthCodeEntrypointViewModel.analytics = component.analyticsProvider.get();
        oAuthCodeEntrypointViewModel.dispatcher = component.dispatcherProvider.get();
        oAuthCodeEntrypointViewModel.networkMonitor = component.networkMonitorProvider.get();
        oAuthCodeEntrypointViewModel.scheduler = component.schedulerProvider.get();
        oAuthCodeEntrypointViewModel.clock = component.clockProvider.get();
        oAuthCodeEntrypointViewModel.crashReporter = component.crashReporterProvider.get();
        oAuthCodeEntrypointViewModel.featureFlags = component.featureFlagsProvider.get();
        oAuthCodeEntrypointViewModel.localeProvider = component.localeSourceProvider.get();
        oAuthCodeEntrypointViewModel.navigator = component.navigatorProvider.get();
        oAuthCodeEntrypointViewModel.dialogs = component.dialogsProvider.get();
        oAuthCodeEntrypointViewModel.linkHandler = component.dispatcherProvider.get();
    }

    /**
     * Base injection followed by two fields taken from the city and country use case providers.
     */
    public static void injectPvidBirthplace(ViewModelComponent viewModelComponent,
            PvidBirthplaceViewModel pvidBirthplaceViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidBirthplaceViewModel.resources = component.resourcesProvider.get();
        pvidBirthplaceViewModel.logger = component.loggerProvider.get();
        pvidBirthplaceViewModel.preferences = component.preferencesProvider.get();
        pvidBirthplaceViewModel.analytics = component.analyticsProvider.get();
        pvidBirthplaceViewModel.dispatcher = component.dispatcherProvider.get();
        pvidBirthplaceViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidBirthplaceViewModel.scheduler = component.schedulerProvider.get();
        pvidBirthplaceViewModel.clock = component.clockProvider.get();
        pvidBirthplaceViewModel.crashReporter = component.crashReporterProvider.get();
        pvidBirthplaceViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidBirthplaceViewModel.localeProvider = component.localeSourceProvider.get();
        pvidBirthplaceViewModel.navigator = component.navigatorProvider.get();
        pvidBirthplaceViewModel.dialogs = component.dialogsProvider.get();
        pvidBirthplaceViewModel.birthplaceHelper = component.cityUseCaseProvider.get();
        pvidBirthplaceViewModel.birthplaceRepository = component.countryUseCaseProvider.get();
    }

    /**
     * Base injection followed by the repository from smsOtpRepositoryProvider.
     */
    public static void injectSmsOtpIntro(ViewModelComponent viewModelComponent,
            SmsOtpIntroViewModel smsOtpIntroViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        smsOtpIntroViewModel.resources = component.resourcesProvider.get();
        smsOtpIntroViewModel.logger = component.loggerProvider.get();
        smsOtpIntroViewModel.preferences = component.preferencesProvider.get();
        smsOtpIntroViewModel.analytics = component.analyticsProvider.get();
        smsOtpIntroViewModel.dispatcher = component.dispatcherProvider.get();
        smsOtpIntroViewModel.networkMonitor = component.networkMonitorProvider.get();
        smsOtpIntroViewModel.scheduler = component.schedulerProvider.get();
        smsOtpIntroViewModel.clock = component.clockProvider.get();
        smsOtpIntroViewModel.crashReporter = component.crashReporterProvider.get();
        smsOtpIntroViewModel.featureFlags = component.featureFlagsProvider.get();
        smsOtpIntroViewModel.localeProvider = component.localeSourceProvider.get();
        smsOtpIntroViewModel.navigator = component.navigatorProvider.get();
        smsOtpIntroViewModel.dialogs = component.dialogsProvider.get();
        smsOtpIntroViewModel.repository = component.smsOtpRepositoryProvider.get();
    }

    /**
     * Only the base fields are set for the use-name view model.
     */
    public static void injectPvidUseName(ViewModelComponent viewModelComponent,
            PvidUseNameViewModel pvidUseNameViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        pvidUseNameViewModel.resources = component.resourcesProvider.get();
        pvidUseNameViewModel.logger = component.loggerProvider.get();
        pvidUseNameViewModel.preferences = component.preferencesProvider.get();
        pvidUseNameViewModel.analytics = component.analyticsProvider.get();
        pvidUseNameViewModel.dispatcher = component.dispatcherProvider.get();
        pvidUseNameViewModel.networkMonitor = component.networkMonitorProvider.get();
        pvidUseNameViewModel.scheduler = component.schedulerProvider.get();
        pvidUseNameViewModel.clock = component.clockProvider.get();
        pvidUseNameViewModel.crashReporter = component.crashReporterProvider.get();
        pvidUseNameViewModel.featureFlags = component.featureFlagsProvider.get();
        pvidUseNameViewModel.localeProvider = component.localeSourceProvider.get();
        pvidUseNameViewModel.navigator = component.navigatorProvider.get();
        pvidUseNameViewModel.dialogs = component.dialogsProvider.get();
    }

    /**
     * Base injection followed by the repository from smsOtpRepositoryProvider, shared in kind with
     * the SMS OTP intro screen.
     */
    public static void injectSmsOtpInput(ViewModelComponent viewModelComponent,
            SmsOtpInputViewModel smsOtpInputViewModel) {
        ApplicationComponent component = viewModelComponent.component;
        smsOtpInputViewModel.resources = component.resourcesProvider.get();
        smsOtpInputViewModel.logger = component.loggerProvider.get();
        smsOtpInputViewModel.preferences = component.preferencesProvider.get();
        smsOtpInputViewModel.analytics = component.analyticsProvider.get();
        smsOtpInputViewModel.dispatcher = component.dispatcherProvider.get();
        smsOtpInputViewModel.networkMonitor = component.networkMonitorProvider.get();
        smsOtpInputViewModel.scheduler = component.schedulerProvider.get();
        smsOtpInputViewModel.clock = component.clockProvider.get();
        smsOtpInputViewModel.crashReporter = component.crashReporterProvider.get();
        smsOtpInputViewModel.featureFlags = component.featureFlagsProvider.get();
        smsOtpInputViewModel.localeProvider = component.localeSourceProvider.get();
        smsOtpInputViewModel.navigator = component.navigatorProvider.get();
        smsOtpInputViewModel.dialogs = component.dialogsProvider.get();
        LocaleSource localeSource = component.localeSourceProvider.get();
        smsOtpInputViewModel.repository = component.smsOtpRepositoryProvider.get();
    }

    /**
     * Lazily builds one view model type, chosen by index, each time get() is called.
     */
    public static final class ViewModelProvider<T> implements ProviderSource<T> {
        public final ApplicationComponent component;

        public final ViewModelComponent owner;

        /**
         * Fixed at construction and selects the switch case in get(); valid values are 0 to 45.
         */
        public final int index;

        public ViewModelProvider(ApplicationComponent component, ViewModelComponent owner, int index) {
            this.component = component;
            this.owner = owner;
            this.index = index;
        }

        // Creates the view model for this index and injects its dependencies.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every case constructs a new instance, so two get() calls never return the same view
            // model object.
            switch (index) {
                // Cases 0 to 21 inject inline; cases 22 to 45 delegate to the static inject
                // methods of the owner, which set the same base fields.
                case 0: {
                    ActivationCodeInputViewModel model = new ActivationCodeInputViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.codeInputState = app.schedulerProvider.get();
                    return (T) model;
                }

                case 1: {
                    Ar24ConfirmationViewModel model = new Ar24ConfirmationViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    AppConfig config = app.configProvider.get();
                    model.confirmEvent = app.schedulerProvider.get();
                    return (T) model;
                }

                case 2: {
                    Ar24TosViewModel model = new Ar24TosViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.service = app.dialogsProvider.get();
                    return (T) model;
                }

                // Declared as BaseViewModel, so only the base fields are injected; AuthViewModel
                // gets nothing beyond them here.
                case 3: {
                    BaseViewModel model = new AuthViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 4: {
                    BaseViewModel model = new BaseEntrypointViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 5: {
                    BaseIdVerifModeConfirmationViewModel model = new BaseIdVerifModeConfirmationViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    AppConfig config = app.configProvider.get();
                    model.confirmEvent = app.schedulerProvider.get();
                    return (T) model;
                }

                case 6: {
                    BaseViewModel model = new BaseViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 7: {
                    BaseViewModel model = new BirthplaceViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 8: {
                    BaseViewModel model = new CheckHasIdViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 9: {
                    CitySelectionViewModel model = new CitySelectionViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.cityUseCase = app.cityUseCaseProvider.get();
                    return (T) model;
                }

                case 10: {
                    CountrySelectionViewModel model = new CountrySelectionViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.countryUseCase = app.countryUseCaseProvider.get();
                    return (T) model;
                }

                case 11: {
                    BaseViewModel model = new DeleteIdentityEntrypointViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 12: {
                    BaseViewModel model = new DeleteIdentityViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    return (T) model;
                }

                case 13: {
                    EmailVerifViewModel model = new EmailVerifViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.repository = app.dialogsProvider.get();
                    model.verifHelper = app.preferencesProvider.get();
                    // A new DnsResolverImpl is created per view model instead of coming from the
                    // application component.
                    model.dnsResolver = new DnsResolverImpl();
                    return (T) model;
                }

                case 14: {
                    HomeViewModel model = new HomeViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.repository = app.localeSourceProvider.get();
                    return (T) model;
                }

                case 15: {
                    IdInfosInputViewModel model = new IdInfosInputViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    return (T) model;
                }

                case 16: {
                    IdNumberInputViewModel model = new IdNumberInputViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.service = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    return (T) model;
                }

                case 17: {
                    IdTypeSelectionViewModel model = new IdTypeSelectionViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    return (T) model;
                }

                case 18: {
                    IdVerifModeSelectionViewModel model = new IdVerifModeSelectionViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    AppResources resources = app.resourcesProvider.get();
                    model.modeRepository = app.featureFlagsProvider.get();
                    model.service = app.dialogsProvider.get();
                    model.modeConfig = app.configProvider.get();
                    return (T) model;
                }

                case 19: {
                    IdentitySummaryViewModel model = new IdentitySummaryViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.service = app.dialogsProvider.get();
                    model.session = app.preferencesProvider.get();
                    model.identityStore = app.navigatorProvider.get();
                    return (T) model;
                }

                case 20: {
                    LinWebsiteRegisterViewModel model = new LinWebsiteRegisterViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.registerHelper = app.configProvider.get();
                    return (T) model;
                }

                case 21: {
                    MobileNumberVerifCodeViewModel model = new MobileNumberVerifCodeViewModel();
                    ApplicationComponent app = owner.component;
                    model.resources = app.resourcesProvider.get();
                    model.logger = app.loggerProvider.get();
                    model.preferences = app.preferencesProvider.get();
                    model.analytics = app.analyticsProvider.get();
                    model.dispatcher = app.dispatcherProvider.get();
                    model.networkMonitor = app.networkMonitorProvider.get();
                    model.scheduler = app.schedulerProvider.get();
                    model.clock = app.clockProvider.get();
                    model.crashReporter = app.crashReporterProvider.get();
                    model.featureFlags = app.featureFlagsProvider.get();
                    model.localeProvider = app.localeSourceProvider.get();
                    model.navigator = app.navigatorProvider.get();
                    model.dialogs = app.dialogsProvider.get();
                    model.repository = app.dialogsProvider.get();
                    // Like the email check, this screen gets its own new DnsResolverImpl.
                    model.dnsResolver = new DnsResolverImpl();
                    return (T) model;
                }

                case 22: {
                    MobileNumberVerifNumberViewModel model = new MobileNumberVerifNumberViewModel();
                    ViewModelComponent.injectMobileNumberVerifNumber(owner, model);
                    return (T) model;
                }

                case 23: {
                    NotificationsActivationViewModel model = new NotificationsActivationViewModel();
                    ViewModelComponent.injectNotificationsActivation(owner, model);
                    return (T) model;
                }

                case 24: {
                    OAuthCodeEntrypointViewModel model = new OAuthCodeEntrypointViewModel();
                    ViewModelComponent.injectOAuthCodeEntrypoint(owner, model);
                    return (T) model;
                }

                case 25: {
                    OnboardingViewModel model = new OnboardingViewModel();
                    ViewModelComponent.injectOnboarding(owner, model);
                    return (T) model;
                }

                case 26: {
                    // Runs before the view model is created, so if the application is not
                    // available the call throws and no model is built.
                    Guards.checkProvided(Guards.requireNonNull(component.appModule.application));
                    PairingViewModel model = new PairingViewModel();
                    ViewModelComponent.injectPairing(owner, model);
                    return (T) model;
                }

                case 27: {
                    PostActivationViewModel model = new PostActivationViewModel();
                    ViewModelComponent.injectPostActivation(owner, model);
                    return (T) model;
                }

                case 28: {
                    PostOfficeMapViewModel model = new PostOfficeMapViewModel();
                    ViewModelComponent.injectPostOfficeMap(owner, model);
                    return (T) model;
                }

                case 29: {
                    PostmanMeetingAddressFormViewModel model = new PostmanMeetingAddressFormViewModel();
                    ViewModelComponent.injectPostmanMeetingAddressForm(owner, model);
                    return (T) model;
                }

                case 30: {
                    PostmanMeetingAddressSearchViewModel model = new PostmanMeetingAddressSearchViewModel();
                    ViewModelComponent.injectPostmanMeetingAddressSearch(owner, model);
                    return (T) model;
                }

                case 31: {
                    PostmanMeetingConfirmationViewModel model = new PostmanMeetingConfirmationViewModel();
                    ViewModelComponent.injectPostmanMeetingConfirmation(owner, model);
                    return (T) model;
                }

                case 32: {
                    PostmanMeetingDateSelectionViewModel model = new PostmanMeetingDateSelectionViewModel();
                    ViewModelComponent.injectPostmanMeetingDateSelection(owner, model);
                    return (T) model;
                }

                case 33: {
                    PvidActivationCodeCreationViewModel model = new PvidActivationCodeCreationViewModel();
                    ViewModelComponent.injectPvidActivationCodeCreation(owner, model);
                    return (T) model;
                }

                case 34: {
                    PvidBirthplaceViewModel model = new PvidBirthplaceViewModel();
                    ViewModelComponent.injectPvidBirthplace(owner, model);
                    return (T) model;
                }

                case 35: {
                    PvidEntrypointViewModel model = new PvidEntrypointViewModel();
                    ViewModelComponent.injectPvidEntrypoint(owner, model);
                    return (T) model;
                }

                case 36: {
                    PvidErrorViewModel model = new PvidErrorViewModel();
                    ViewModelComponent.injectPvidError(owner, model);
                    return (T) model;
                }

                case 37: {
                    PvidPendingLinkViewModel model = new PvidPendingLinkViewModel();
                    ViewModelComponent.injectPvidPendingLink(owner, model);
                    return (T) model;
                }

                case 38: {
                    PvidUseNameViewModel model = new PvidUseNameViewModel();
                    ViewModelComponent.injectPvidUseName(owner, model);
                    return (T) model;
                }

                case 39: {
                    // Same application guard as the pairing case, checked before construction.
                    Guards.checkProvided(Guards.requireNonNull(component.appModule.application));
                    QrCodeViewModel model = new QrCodeViewModel();
                    ViewModelComponent.injectQrCode(owner, model);
                    return (T) model;
                }

                case 40: {
                    SecretCodeCreationInputViewModel model = new SecretCodeCreationInputViewModel();
                    ViewModelComponent.injectSecretCodeCreationInput(owner, model);
                    return (T) model;
                }

                case 41: {
                    // Same application guard as the pairing and QR code cases, checked before
                    // construction.
                    Guards.checkProvided(Guards.requireNonNull(component.appModule.application));
                    SettingsViewModel model = new SettingsViewModel();
                    ViewModelComponent.injectSettings(owner, model);
                    return (T) model;
                }

                case 42: {
                    SmsOtpInputViewModel model = new SmsOtpInputViewModel();
                    ViewModelComponent.injectSmsOtpInput(owner, model);
                    return (T) model;
                }

                case 43: {
                    SmsOtpIntroViewModel model = new SmsOtpIntroViewModel();
                    ViewModelComponent.injectSmsOtpIntro(owner, model);
                    return (T) model;
                }

                case 44: {
                    SplashViewModel model = new SplashViewModel();
                    ViewModelComponent.injectSplash(owner, model);
                    return (T) model;
                }

                case 45: {
                    TosViewModel model = new TosViewModel();
                    ViewModelComponent.injectTos(owner, model);
                    return (T) model;
                }

                // Reached only for an index outside 0 to 45, which the constructor never assigns;
                // the AssertionError carries the bad index.
                default: 
                throw new AssertionError(index);
            }
        }
    }
}
