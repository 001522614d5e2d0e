package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import fr.mivaro.idn.R;

import java.util.function.Consumer;

/**
 * An activity that shows one step of a flow at a time in its fragment container. Each step names
 * its fragment and its host activity by class name, so the router never needs the screens'
 * classes at compile time.
 */
public abstract class NavigableActivity extends BaseActivity {
    public static final String ARG_INITIAL_FRAGMENT = "fr.mivaro.idn.ui.activities.ARG_INITIAL_FRAGMENT";
    public static final String ARG_FRAGMENT_ARGS = "fr.mivaro.idn.ui.activities.ARG_FRAGMENT_ARGS";
    /** The fragment argument that holds the step a fragment was shown for. */
    public static final String ARG_STEP = "fr.mivaro.idn.ui.activities.ARG_STEP";
    public static final int DEFAULT_FLAG = 0;
    /** The container every step is shown in. */
    public static final int CONTAINER_ID = 2131362247;

    private static final String PAGES = "fr.mivaro.idn.ui.pages.";
    private static final String SPLASH_HOST = PAGES + "splash.SplashActivity";
    private static final String EMAIL_HOST = PAGES + "signup.emailverif.EmailVerifActivity";
    private static final String STEP1_HOST = PAGES + "signup.step1.SignupStep1Activity";
    private static final String STEP2_HOST = PAGES + "signup.step2.SignupStep2Activity";
    private static final String PAIRING_HOST = PAGES + "pairing.PairingActivity";
    private static final String POST_ACTIVATION_HOST = PAGES + "postactivation.PostActivationActivity";
    /** The tutorial and its video are shown by the tutorial activity. */
    private static final String TUTORIAL_HOST = PAGES + "postactivation.tutorial.TutorialActivity";

    public enum StepType {
        SPLASH(PAGES + "splash.SplashFragment", SPLASH_HOST),
        SIGNUP_EMAIL_VERIF("unnamed.EmailVerifFragment", EMAIL_HOST),
        SIGNUP_TOS("unnamed.TosFragment", STEP1_HOST),
        SIGNUP_CONDITIONS("unnamed.EligibilityFragment", STEP1_HOST),
        SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER(PAGES + "signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment", STEP1_HOST),
        NOTIFICATIONS_ACTIVATION(PAGES + "pairing.notificationsactivation.NotificationsActivationFragment", STEP1_HOST),
        SIGNUP_STEP2_INTRO(PAGES + "signup.step2.intro.SignupStep2IntroFragment", STEP2_HOST),
        SIGNUP_STEP2_CHECK_HAS_ID(PAGES + "signup.step2.checkhasid.CheckHasIdFragment", STEP2_HOST),
        SIGNUP_STEP2_ID_TYPE_SELECTION("unnamed.IdTypeSelectionFragment", STEP2_HOST),
        SIGNUP_STEP2_ID_INFOS_INPUT("unnamed.IdInfosInputFragment", STEP2_HOST),
        SIGNUP_STEP2_BIRTHPLACE("unnamed.BirthplaceFragment", STEP2_HOST),
        SIGNUP_STEP2_IDENTITY_SUMMARY("unnamed.IdentitySummaryFragment", STEP2_HOST),
        SIGNUP_STEP2_INVALID_ID(PAGES + "signup.step2.idinvalid.InvalidIdFragment", STEP2_HOST),
        SIGNUP_STEP2_ERROR_VERIFICATION("unnamed.ProofErrorFragment", STEP2_HOST),
        SIGNUP_STEP2_PVID_ACTIVATION_CODE_CREATION(PAGES + "signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment", STEP2_HOST),
        SIGNUP_STEP2_PVID_BIRTHPLACE("unnamed.PvidBirthplaceFragment", STEP2_HOST),
        SIGNUP_STEP2_PVID_PENDING_LINK("unnamed.PvidPendingLinkFragment", STEP2_HOST),
        SIGNUP_STEP2_PVID_SUCCESS("unnamed.ProofErrorFragment", STEP2_HOST),
        SIGNUP_STEP3_ID_VERIF_MODE_SELECTION("unnamed.ModeSelectionFragment", STEP2_HOST),
        SIGNUP_STEP3_ID_VERIF_RESULT_ERROR(PAGES + "signup.step3.idverifresult.error.IdVerifErrorFragment", STEP2_HOST),
        SIGNUP_STEP3_AR24_TOS(PAGES + "signup.step3.ar24.tos.Ar24TosFragment", STEP2_HOST),
        SIGNUP_STEP3_AR24_CONFIRMATION(PAGES + "signup.step3.ar24.confirmation.Ar24ConfirmationFragment", STEP2_HOST),
        SIGNUP_STEP3_POST_OFFICE_CONFIRMATION(PAGES + "signup.step3.postoffice.confirmation.PostOfficeConfirmationFragment", STEP2_HOST),
        SIGNUP_STEP3_POST_OFFICE_MAP("unnamed.PostOfficeMapFragment", STEP2_HOST),
        SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH(PAGES + "signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment", STEP2_HOST),
        SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_FORM("unnamed.PostmanMeetingAddressFormFragment", STEP2_HOST),
        SIGNUP_STEP3_POSTMAN_MEETING_DATE_SELECTION("unnamed.DateSelectionFragment", STEP2_HOST),
        SIGNUP_STEP3_POSTMAN_MEETING_CONFIRMATION(PAGES + "signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment", STEP2_HOST),
        POSTMAN_MEETING_INTRO("unnamed.PostmanMeetingIntroFragment", STEP2_HOST),
        PAIRING_ACTIVATION_CODE_INTRO(PAGES + "pairing.activationcode.intro.ActivationCodeIntroFragment", PAIRING_HOST),
        PAIRING_ACTIVATION_CODE_INPUT(PAGES + "pairing.activationcode.input.ActivationCodeInputFragment", PAIRING_HOST),
        PAIRING_NEW_NUMBER(PAGES + "pairing.newnumber.NewNumberFragment", PAIRING_HOST),
        PAIRING_SECRET_CODE_CREATION_INTRO(PAGES + "pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment", PAIRING_HOST),
        PAIRING_SECRET_CODE_CREATION_INPUT(PAGES + "pairing.secretcodecreation.input.SecretCodeCreationFragment", PAIRING_HOST),
        REPAIRING_SMS_OTP_INTRO(PAGES + "repairing.smsotp.intro.SmsOtpIntroFragment", PAIRING_HOST),
        REPAIRING_SMS_OTP_INPUT("unnamed.SmsOtpInputFragment", PAIRING_HOST),
        POST_ACTIVATION_HOME(PAGES + "postactivation.home.HomeFragment", POST_ACTIVATION_HOST),
        POST_ACTIVATION_AUTH(PAGES + "postactivation.auth.AuthFragment", PAGES + "postactivation.auth.AuthActivity"),
        POST_ACTIVATION_AUTH_REQUEST("unnamed.AuthFragment", PAGES + "postactivation.auth.AuthActivity"),
        POST_ACTIVATION_QR_CODE(PAGES + "postactivation.qrcode.QrCodeFragment", POST_ACTIVATION_HOST),
        POST_ACTIVATION_SETTINGS("unnamed.SettingsFragment", POST_ACTIVATION_HOST),
        POST_ACTIVATION_SETTINGS_ABOUT("unnamed.SettingsFragment2", POST_ACTIVATION_HOST),
        POST_ACTIVATION_TUTORIAL(PAGES + "postactivation.tutorial.TutorialFragment", TUTORIAL_HOST),
        POST_ACTIVATION_VIDEO_PLAYER("unnamed.VideoPlayerFragment", TUTORIAL_HOST);

        /** The fragment the step shows. */
        public final String fragmentClassName;
        /** The activity that hosts the step. */
        public final String hostClassName;

        StepType(String fragmentClassName, String hostClassName) {
            this.fragmentClassName = fragmentClassName;
            this.hostClassName = hostClassName;
        }
    }

    /** A step with the arguments its fragment is shown with. */
    public static final class Destination {
        public final StepType step;
        public final Bundle args;

        public Destination(StepType step, Bundle args) {
            this.step = step;
            this.args = args;
        }
    }

    public static Destination buildStep(StepType step, Bundle args) {
        return new Destination(step, args);
    }

    /** The step a fragment was shown for, or null when it was not shown as a step. */
    public static StepType getStep(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args != null ? (StepType) args.getSerializable(ARG_STEP) : null;
    }

    /** What the screen is reported as: its step, or the fragment's class name. */
    public static Object screenClassOf(Fragment fragment) {
        StepType step = getStep(fragment);
        return step != null ? step : fragment.getClass().getSimpleName();
    }

    /** Starts the host activity at the given step, on top of the current one. */
    public static void launchStep(Activity activity, Class<?> host, StepType step) {
        Intent intent = new Intent(activity, host);
        intent.putExtra(ARG_INITIAL_FRAGMENT, step);
        activity.startActivity(intent);
    }

    /** Starts the host activity at the given step in a fresh task. */
    public static void startAtStep(Activity activity, Class<?> host, StepType step) {
        Intent intent = new Intent(activity, host);
        intent.putExtra(ARG_INITIAL_FRAGMENT, step);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Sets the fragment container as the content view, once. */
    public void initContentView() {
        if (findViewById(CONTAINER_ID) == null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER_ID);
            setContentView(container);
        }
    }

    /** Shows the steps under the header, which each step of the given class sets up once its view exists. */
    public <T> void initContentView(View header, Class<T> stepClass, Consumer<T> configureHeader) {
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(buildContent(header, container));
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (stepClass.isInstance(f) && f.getId() == CONTAINER_ID) {
                    configureHeader.accept(stepClass.cast(f));
                }
            }
        }, false);
    }

    /** The header above the step. */
    public View buildContent(View header, View container) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * Shows the step the activity was started for (extra ARG_INITIAL_FRAGMENT), else the given
     * one. After a recreation the fragment manager restores the step itself.
     */
    public void showStep(StepType defaultStep, Bundle savedInstanceState, Bundle args) {
        initContentView();
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        StepType step = defaultStep;
        if (intent != null && intent.hasExtra(ARG_INITIAL_FRAGMENT)) {
            step = (StepType) intent.getSerializableExtra(ARG_INITIAL_FRAGMENT);
        }
        if (intent != null && intent.getBundleExtra(ARG_FRAGMENT_ARGS) != null) {
            args = intent.getBundleExtra(ARG_FRAGMENT_ARGS);
        }
        showStep(step, false, args);
    }

    /** Replaces the shown step; with addToBackStack, back returns to the previous one. */
    public void showStep(StepType step, boolean addToBackStack, Bundle args) {
        initContentView();
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), step.fragmentClassName);
        Bundle fragmentArgs = args != null ? new Bundle(args) : new Bundle();
        fragmentArgs.putSerializable(ARG_STEP, step);
        fragment.setArguments(fragmentArgs);
        if (step == StepType.POST_ACTIVATION_SETTINGS_ABOUT) {
            // Its rows navigate through a NavController: the page starts the graph of a NavHostFragment.
            fragment = NavHostFragment.create(R.xml.nav_about, fragmentArgs);
        }
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true).replace(CONTAINER_ID, fragment, step.name());
        if (addToBackStack) {
            transaction.addToBackStack(step.name());
        } else {
            // Without history, back doesn't return to the pages this step replaces (reordered, they aren't shown again on the way).
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (fragment instanceof NavHostFragment) {
            // Back leaves the graph's pages first, then the step.
            transaction.setPrimaryNavigationFragment(fragment);
        }
        transaction.commit();
    }

    /**
     * Shows the step here when this activity hosts it, else starts its host at the step; without
     * addToBackStack, this host is left, as a step replaced here is.
     */
    public void navigateTo(StepType step, boolean addToBackStack, Bundle args) {
        if (!step.hostClassName.equals(getClass().getName())) {
            Intent intent = new Intent().setClassName(this, step.hostClassName).putExtra(ARG_INITIAL_FRAGMENT, step);
            if (args != null) {
                intent.putExtra(ARG_FRAGMENT_ARGS, args);
            }
            startActivity(intent);
            if (!addToBackStack) {
                finish();
            }
            return;
        }
        showStep(step, addToBackStack, args);
    }

    public void navigateTo(Destination destination, boolean addToBackStack, boolean animate) {
        navigateTo(destination.step, addToBackStack, destination.args);
    }

    /** Shows the given fragment in the container; with addToBackStack, back returns to the previous one. */
    public void showFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        initContentView();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public final FragmentManager v() {
        return getSupportFragmentManager();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
