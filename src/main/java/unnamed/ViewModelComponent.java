/*
 * Builds view models on request: a fixed set of fully qualified class names says which classes
 * this component provides, and create makes an instance through its no-argument constructor and
 * then has the shared application component fill its fields. create does not look at the set
 * itself, so a caller that needs only listed classes checks provides first. The one piece of state
 * is the application component given at construction, used for every model built.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The view models the app's component creates: each is built with its no-argument constructor,
 * then its fields are injected from the application component.
 */
public final class ViewModelComponent {
    /** The injected view models, by fully qualified class name. */
    public static final Set<String> VIEW_MODELS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel",
            "fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel",
            "fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypointViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel",
            "fr.mivaro.idn.ui.utils.BaseViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.checkhasid.CheckHasIdViewModel",
            "fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel",
            "fr.mivaro.idn.ui.pages.countryselection.CountrySelectionViewModel",
            "fr.mivaro.idn.entrypoints.deeplinks.DeleteIdentityEntrypointViewModel",
            "fr.mivaro.idn.ui.pages.delete.DeleteIdentityViewModel",
            "fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel",
            "fr.mivaro.idn.ui.pages.postactivation.home.HomeViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.idtypeselection.IdTypeSelectionViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel",
            "fr.mivaro.idn.entrypoints.deeplinks.LinWebsiteRegisterViewModel",
            "fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel",
            "fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberViewModel",
            "unnamed.NewNumberViewModel",
            "fr.mivaro.idn.ui.pages.notificationsactivation.NotificationsActivationViewModel",
            "fr.mivaro.idn.entrypoints.deeplinks.OAuthCodeEntrypointViewModel",
            "fr.mivaro.idn.ui.pages.onboarding.OnboardingViewModel",
            "fr.mivaro.idn.ui.pages.pairing.PairingViewModel",
            "fr.mivaro.idn.ui.pages.postactivation.PostActivationViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationViewModel",
            "fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel",
            "fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel",
            "fr.mivaro.idn.ui.pages.signup.step2.pvid.usename.PvidUseNameViewModel",
            "fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeViewModel",
            "fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel",
            "fr.mivaro.idn.ui.pages.postactivation.settings.SettingsViewModel",
            "fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel",
            "fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroViewModel",
            "fr.mivaro.idn.ui.pages.splash.SplashViewModel",
            "fr.mivaro.idn.ui.pages.signup.tos.TosViewModel",
            "unnamed.LaPosteAccountCreationViewModel",
            "unnamed.LaPosteAccountCreationPasswordViewModel")));

    /**
     * Fills the fields of each model this instance creates; final, so the same component serves
     * every call to create.
     */
    public final ApplicationComponent component;

    /**
     * Stores the component as given with no null check; a null component only fails later, when
     * create calls injectMembers on it.
     */
    public ViewModelComponent(ApplicationComponent component) {
        this.component = component;
    }

    public boolean provides(Class<?> modelClass) {
        // Matches on getName, so only the exact fully qualified name counts. A subclass of a
        // listed class is not provided unless its own name is in the set, and a nested class would
        // need its '$' form. For example, the class named unnamed.NewNumberViewModel matches the
        // entry "unnamed.NewNumberViewModel".
        return VIEW_MODELS.contains(modelClass.getName());
    }

    /** A new view model of the given class, its fields injected. */
    public <T> T create(Class<T> modelClass) {
        try {
            // getDeclaredConstructor finds the no-argument constructor whatever its visibility. A
            // class without one gives NoSuchMethodException, an abstract class gives
            // InstantiationException, and a constructor that cannot be accessed gives
            // IllegalAccessException. An exception thrown inside the constructor arrives wrapped
            // in InvocationTargetException.
            T model = modelClass.getDeclaredConstructor().newInstance();
            // Injection runs only after the constructor returns, so code in the constructor still
            // sees the injected fields unset.
            component.injectMembers(model);
            return model;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            // Each of the four checked reflection failures becomes one unchecked
            // IllegalStateException naming the class, with the original exception kept as its
            // cause, so callers of create need not declare them.
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }
}
