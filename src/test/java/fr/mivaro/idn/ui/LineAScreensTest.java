package fr.mivaro.idn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.main.MainAppStarter;

import android.app.Dialog;
import android.view.MotionEvent;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fr.mivaro.idn.ui.views.VisualKeyboardView;

import stubs.backend.SignInService;

import unnamed.AccountRepository;
import unnamed.RegistrationForm;

/** The line A screens open by their intents, with their layouts, and lead where their menus say. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LineAScreensTest {

    @Test
    public void webViewShowsTheUrlOfItsIntentOrTheHomePage() {
        Intent intent = new Intent().putExtra("WebViewActivity_URL", "https://app.example/cgu");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://app.example/cgu", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        WebViewActivity fallback = Robolectric.setupActivity(WebViewActivity.class);
        assertEquals("https://home.example/", shadowOf((WebView) fallback.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void menuOpensTheSecurityMenuWhichStartsTheForgottenCodeFlow() {
        NavMenuActivity menu = Robolectric.setupActivity(NavMenuActivity.class);
        assertEquals("Version 2.3.3", ((TextView) menu.findViewById(R.id.appVersion)).getText().toString());
        click(menu.findViewById(R.id.tosLink));
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://app.example/cgu", link.getDataString());

        click(menu.findViewById(R.id.securityItem));
        Intent security = shadowOf(menu).getNextStartedActivity();
        assertEquals(NavMenuSecurityActivity.class.getName(), security.getComponent().getClassName());

        NavMenuSecurityActivity securityMenu = Robolectric.buildActivity(NavMenuSecurityActivity.class, security).setup().get();
        click(securityMenu.findViewById(R.id.secretCodeItem));
        Intent lost = shadowOf(securityMenu).getNextStartedActivity();
        assertEquals(LostSecurityCodeActivity.class.getName(), lost.getComponent().getClassName());

        // The forgotten code's screen asks for the activation code; a lost identity card leads to the login.
        LostSecurityCodeActivity code = Robolectric.buildActivity(LostSecurityCodeActivity.class, lost).setup().get();
        assertEquals(code.getString(R.string.activity_lost_security_code_pairing), ((TextView) code.findViewById(R.id.title)).getText().toString());
        assertEquals(8, ((com.chaos.view.PinView) code.findViewById(R.id.lcsPinView)).getItemCount());
        assertTrue(!code.findViewById(R.id.lcsValidateButton).isEnabled());
        code.lostsCNIClicked(null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialPlaysTheVideoInTheAppPlayerAndLegalNoticesShowTheirTitle() {
        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        click(tutorial.findViewById(R.id.video));
        Intent video = shadowOf(tutorial).getNextStartedActivity();
        assertEquals("fr.mivaro.idn.ui.pages.videoplayer.VideoPlayerActivity", video.getComponent().getClassName());
        assertNotNull(video.getStringExtra("EXTRA_VIDEO_URL"));

        MentionsLegalesInfoActivity legal = Robolectric.setupActivity(MentionsLegalesInfoActivity.class);
        assertEquals("Mentions légales", ((TextView) legal.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void serviceSheetShowsTheServiceOfItsIntentAndOpensItsWebsite() {
        Intent intent = new Intent().putExtra("EXTRA_SERVICE_LOGO_ID", R.drawable.logo_service_impots_gouv);
        ServiceBottomSheetActivity sheet = Robolectric.buildActivity(ServiceBottomSheetActivity.class, intent).setup().get();
        assertEquals(sheet.getString(R.string.services_impots_gouv_advantage),
                ((TextView) sheet.findViewById(R.id.advantageText)).getText().toString());
        click(sheet.findViewById(R.id.button));
        assertEquals("https://cfspart.impots.gouv.fr/LoginAccess", shadowOf(sheet).getNextStartedActivity().getDataString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void serviceSheetRefusesAnUnknownService() {
        ServiceBottomSheetActivity.Service.fromLogoId(0);
    }

    @Test
    public void fingerprintOfferAnswersTheChoiceToTheScreenThatAskedIt() {
        OnboardingTouchIdActivity offer = Robolectric.setupActivity(OnboardingTouchIdActivity.class);
        // The page title drops its braces and keeps their words.
        assertEquals("Activez votre empreinte digitale", ((TextView) offer.findViewById(R.id.pageTitle)).getText().toString());
        offer.findViewById(R.id.touchIdAccept).performClick();
        assertEquals(1, shadowOf(offer).getResultCode());
        assertTrue(offer.isFinishing());

        OnboardingTouchIdActivity declined = Robolectric.setupActivity(OnboardingTouchIdActivity.class);
        declined.findViewById(R.id.touchIdReject).performClick();
        assertEquals(0, shadowOf(declined).getResultCode());
    }

    @Test
    @Config(application = MainAppStarter.class)
    public void securityCodeIntroductionOpensTheCodeCreationOnceWithThePairingExtras() throws InterruptedException {
        Intent intent = new Intent().putExtra("activation_code", "AB12CD34").putExtra("CREATE_SECURITY_CODE_MODE", 1000);
        OnboardingPinCode intro = Robolectric.buildActivity(OnboardingPinCode.class, intent).setup().get();
        intro.findViewById(R.id.continueButton).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals("fr.mivaro.idn.ui.OnboardingSecurityCodeActivity", next.getComponent().getClassName());
        assertEquals("AB12CD34", next.getStringExtra("activation_code"));
        assertTrue(next.getBooleanExtra("new_pairing", false));
        assertEquals(1000, next.getIntExtra("CREATE_SECURITY_CODE_MODE", 0));
        assertNull(shadowOf(intro).getNextStartedActivity());

        // The code, then a different confirmation: the entry starts again after a message.
        OnboardingSecurityCodeActivity creation = Robolectric.buildActivity(OnboardingSecurityCodeActivity.class, next).setup().get();
        androidx.viewpager.widget.ViewPager pages = creation.findViewById(R.id.container);
        VisualKeyboardView first = pages.getChildAt(0).findViewById(R.id.visual_keyboard);
        first.onKey2Click(); first.onKey5Click(); first.onKey8Click(); first.onKey0Click();
        // A fifth, quick tap on the first page is no confirmation.
        first.onKey9Click();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Confirmez votre code de sécurité", ((TextView) creation.findViewById(R.id.pageTitle)).getText().toString());
        VisualKeyboardView second = pages.getChildAt(1).findViewById(R.id.visual_keyboard);
        second.onKey2Click(); second.onKey5Click(); second.onKey8Click(); second.onKey1Click();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof fr.mivaro.idn.ui.dialog.ErrorDialog);
        assertEquals(0, pages.getCurrentItem());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(creation).getNextStartedActivity());
    }

    @Test
    @Config(application = MainAppStarter.class)
    public void splashKeepsThePlayStoreCheckThenOnboardingHomeAndResultScreensOpen() throws InterruptedException {
        // Installed outside Google Play: a blocking message, and the splash routes nowhere.
        SplashActivity blocked = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertNull(shadowOf(blocked).getNextStartedActivity());

        // From Google Play, a device not yet activated is routed to the activation's card check.
        Application app = blocked.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(VerifyIdCardActivity.class.getName(), next.getComponent().getClassName());
        VerifyIdCardActivity card = Robolectric.buildActivity(VerifyIdCardActivity.class, next).setup().get();
        click(card.findViewById(R.id.continueButton));
        assertEquals("fr.mivaro.idn.ui.VerifyIdCardActivity2", shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        // The onboarding's last page logs in through the partner account's page.
        OnboardingActivity onboarding = Robolectric.setupActivity(OnboardingActivity.class);
        androidx.viewpager.widget.ViewPager pager = onboarding.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.loginButton).getVisibility());
        click(onboarding.findViewById(R.id.loginButton));
        assertTrue(shadowOf(onboarding).getNextStartedActivity().getDataString().contains("redirect_uri=exampleidn://authorize"));

        // The home greets the user, opens a service's sheet on a touch and the tutorial.
        RegistrationForm form = new RegistrationForm();
        form.identity.firstName = "JEAN-LUC";
        form.identity.lastName = "Martin";
        form.mobileNumber.countryCallingCode = "+33";
        form.mobileNumber.mobileNumber = "612345678";
        AppComponent.getInstance().getAppComponent().get(AccountRepository.class).registrationForm = form;
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("JEAN-LUC Martin", ((com.google.android.material.appbar.CollapsingToolbarLayout) home.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        home.findViewById(R.id.usageCard1).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(ServiceBottomSheetActivity.Service.IMPOTS_GOUV.logoResId,
                shadowOf(home).getNextStartedActivity().getIntExtra("EXTRA_SERVICE_LOGO_ID", 0));

        // An authentication request left pending by a push opens the request screen (request 500).
        AppComponent.getInstance().getStorage().editor.putString("AUTH_NOTIFICATION_MESSAGE", "m1")
                .putLong("KEY_AUTH_NOTIFICATION_EXPIRATION", System.currentTimeMillis() + 60000L).apply();
        HomeActivity homeWithRequest = Robolectric.setupActivity(HomeActivity.class);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(homeWithRequest).getNextStartedActivityForResult();
        assertEquals("fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity", request.intent.getComponent().getClassName());
        assertEquals(500, request.requestCode);

        OnboardingCongratulationsActivity congrats = Robolectric.setupActivity(OnboardingCongratulationsActivity.class);
        assertEquals("Félicitations Jean-Luc !", ((TextView) congrats.findViewById(R.id.pageTitle)).getText().toString());
        click(congrats.findViewById(R.id.letsGoButton));
        assertEquals(HomeActivity.class.getName(), shadowOf(congrats).getNextStartedActivity().getComponent().getClassName());

        NewNumberActivity newNumber = Robolectric.setupActivity(NewNumberActivity.class);
        click(newNumber.findViewById(R.id.customerServicePhoneNumber));
        assertEquals(Intent.ACTION_DIAL, shadowOf(newNumber).getNextStartedActivity().getAction());

        Intent video = new Intent().putExtra("EXTRA_VIDEO_URL", "https://app-portal.example/video/tutorial.mp4");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
        com.google.android.exoplayer2.ui.PlayerView playerView = (com.google.android.exoplayer2.ui.PlayerView)
                ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(playerView.getPlayer());

        AuthFailedActivity failed = Robolectric.setupActivity(AuthFailedActivity.class);
        failed.findViewById(R.id.btn_block).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(failed).getNextStartedActivity().getAction());
        assertNotNull(Robolectric.setupActivity(AuthValidatedActivity.class).findViewById(R.id.indicatorActivateButton));
    }

    /**
     * The request a push left pending opens with its code pad; refused, it is answered and the
     * home opens; a code that can't be checked ends it. A request past its minute only offers to
     * log in again.
     */
    @Test
    @Config(application = MainAppStarter.class)
    public void authenticationRequestOfAPushIsRefusedOrTimesOut() throws InterruptedException {
        unnamed.AppStorage storage = AppComponent.getInstance().getStorage();
        storage.editor.putString("AUTH_NOTIFICATION_MESSAGE", "{\"clientId\":\"c1\",\"messageId\":\"m1\"}")
                .putLong("KEY_AUTH_NOTIFICATION_EXPIRATION", System.currentTimeMillis() + 120000L).apply();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        assertNotNull(auth.findViewById(R.id.visual_keyboard));
        ((VisualKeyboardView) auth.findViewById(R.id.visual_keyboard)).onKey7Click();
        assertEquals("7", ((fr.mivaro.idn.ui.views.SecretCodeView) auth.findViewById(R.id.secretCodeView)).getText());
        auth.findViewById(R.id.btn_reject).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertNull(storage.prefs.getString("AUTH_NOTIFICATION_MESSAGE", null));

        // Without a token on the device, the code can't be checked: the request ends in failure.
        storage.editor.putString("AUTH_NOTIFICATION_MESSAGE", "{\"messageId\":\"m3\"}")
                .putLong("KEY_AUTH_NOTIFICATION_EXPIRATION", System.currentTimeMillis() + 120000L).apply();
        AuthActivity noToken = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        VisualKeyboardView pad = noToken.findViewById(R.id.visual_keyboard);
        pad.onKey1Click(); pad.onKey3Click(); pad.onKey5Click(); pad.onKey7Click();
        Intent failed = null;
        for (int i = 0; i < 300 && failed == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            failed = shadowOf(noToken).getNextStartedActivity();
        }
        assertEquals(AuthFailedActivity.class.getName(), failed.getComponent().getClassName());

        storage.editor.putString("AUTH_NOTIFICATION_MESSAGE", "{\"messageId\":\"m2\"}")
                .putLong("KEY_AUTH_NOTIFICATION_EXPIRATION", System.currentTimeMillis() + 50000L).apply();
        AuthActivity late = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(late.getString(R.string.time_elapsed), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertTrue(!late.findViewById(R.id.secretCodeView).isEnabled());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(late).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = MainAppStarter.class)
    public void newSecurityCodeIsTypedTwiceAndKeepsThePinRules() throws InterruptedException {
        NewSecurityCodeActivity screen = Robolectric.setupActivity(NewSecurityCodeActivity.class);
        com.chaos.view.PinView code = screen.findViewById(R.id.change_pin_edit_new);
        com.chaos.view.PinView confirmation = screen.findViewById(R.id.change_pin_edit_confirm);
        code.setText("2580");
        confirmation.setText("2581");
        assertEquals(screen.getString(R.string.change_pin_err_enter_same_new_pincode_twice), latestMessage());
        assertEquals("", code.getText().toString());

        code.setText("1234");
        confirmation.setText("1234");
        String refused = null;
        for (int i = 0; i < 300 && !screen.getString(R.string.pin_error_successive_numbers).equals(refused); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            refused = latestMessage();
        }
        assertEquals(screen.getString(R.string.pin_error_successive_numbers), refused);
    }

    @Test
    @Config(application = MainAppStarter.class)
    public void settingsTurnTheFingerprintOnOnlyOnceConfirmed() {
        android.widget.Switch noReader = Robolectric.setupActivity(SettingsActivity.class).findViewById(R.id.settings_fingerprint_switch);
        assertTrue(!noReader.isEnabled() && !noReader.isChecked());

        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.hardware.fingerprint.FingerprintManager reader = app.getSystemService(android.hardware.fingerprint.FingerprintManager.class);
        org.robolectric.shadows.ShadowFingerprintManager readerShadow = org.robolectric.shadow.api.Shadow.extract(reader);
        readerShadow.setIsHardwareDetected(true);
        readerShadow.setDefaultFingerprints(1);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        android.widget.Switch fingerprint = settings.findViewById(R.id.settings_fingerprint_switch);
        fingerprint.setChecked(true);
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!fingerprint.isChecked());
        assertTrue(!AppComponent.getInstance().getStorage().getPreferences().isFingerprintEnabled());
    }

    private static String latestMessage() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.message) : null;
        return message != null ? message.getText().toString() : null;
    }

    /** Under the app's own application, which sets up line A's component too. */
    @Test
    @Config(application = fr.mivaro.idn.App.class)
    public void activationChecksTheLetterCodeThenTheSecurityCodeRulesBeforeTheNotifications() throws Exception {
        SignInService backend = SignInService.start(0);
        try {
            System.setProperty("idn.api.baseUrl", backend.baseUrl());
            // The partner account's page comes back by the deep link: a refused token shows a
            // message, a good one logs in and goes on through the current line's start.
            Intent refusedLink = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("exampleidn://authorize?access_token=unknown"));
            ProfileLoadingTransientActivity refusedLoading = Robolectric.buildActivity(ProfileLoadingTransientActivity.class, refusedLink).setup().get();
            for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof fr.mivaro.idn.ui.dialog.CustomDialogV2); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(refusedLoading).getNextStartedActivity());
            // Its button sends the user to the current onboarding, whose "Commencer" signs in again.
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity.class.getName(), shadowOf(refusedLoading).getNextStartedActivity().getComponent().getClassName());

            Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("exampleidn://authorize?access_token=" + backend.authorize("jeanne@example.fr")));
            ProfileLoadingTransientActivity loading = Robolectric.buildActivity(ProfileLoadingTransientActivity.class, link).setup().get();
            Intent activation = null;
            for (int i = 0; i < 300 && activation == null; i++) {
                Thread.sleep(10);
                activation = shadowOf(loading).getNextStartedActivity();
            }
            assertEquals(fr.mivaro.idn.ui.pages.splash.SplashActivity.class.getName(), activation.getComponent().getClassName());
            String userId = activation.getStringExtra("provider_uuid");
            backend.completeProof(userId);
            String letterCode = backend.lastCode("letter", userId);

            // A wrong letter code is refused with a message; the right one leads to the security code.
            VerifyIdCardActivity2 verify = Robolectric.setupActivity(VerifyIdCardActivity2.class);
            com.chaos.view.PinView pinView = verify.findViewById(R.id.pinView);
            pinView.setText("A2345678".equals(letterCode) ? "A2345679" : "A2345678");
            Dialog refused = null;
            for (int i = 0; i < 300 && (refused == null || !refused.isShowing()); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                refused = ShadowDialog.getLatestDialog() instanceof fr.mivaro.idn.ui.dialog.CustomDialogV2 ? ShadowDialog.getLatestDialog() : null;
            }
            assertEquals(verify.getString(R.string.activation_code_invalid),
                    ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            pinView.setText(letterCode);
            Intent pairing = null;
            for (int i = 0; i < 300 && pairing == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                pairing = shadowOf(verify).getNextStartedActivity();
            }
            assertEquals(PinCodeCreationActivity.class.getName(), pairing.getComponent().getClassName());
            assertEquals(letterCode, pairing.getStringExtra("activation_code"));
            assertNotNull(pairing.getStringExtra("generated_pin_code"));

            // Four successive digits are refused; a good code, confirmed, goes to the notifications.
            PinCodeCreationActivity creation = Robolectric.buildActivity(PinCodeCreationActivity.class, pairing).setup().get();
            click(creation.findViewById(R.id.continueButton));
            VisualKeyboardView numpad = creation.findViewById(R.id.numpad);
            for (int round = 0; round < 2; round++) {
                numpad.onKey1Click(); numpad.onKey2Click(); numpad.onKey3Click(); numpad.onKey4Click();
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof fr.mivaro.idn.ui.dialog.PinErrorDialog);
            Intent notifications = null;
            for (int round = 0; round < 2; round++) {
                numpad.onKey1Click(); numpad.onKey3Click(); numpad.onKey5Click(); numpad.onKey7Click();
            }
            for (int i = 0; i < 300 && notifications == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                notifications = shadowOf(creation).getNextStartedActivity();
            }
            assertEquals(NotificationsActivationActivity.class.getName(), notifications.getComponent().getClassName());
            assertEquals("1357", notifications.getStringExtra("pin_code"));

            NotificationsActivationActivity notificationsScreen = Robolectric.buildActivity(NotificationsActivationActivity.class, notifications).setup().get();
            click(notificationsScreen.findViewById(R.id.continueButton));
            assertTrue(ShadowDialog.getLatestDialog() instanceof fr.mivaro.idn.ui.dialog.CustomDialogV2);

            // Settings: the fingerprint once read is registered with the backend, which turns it on.
            AppComponent.getInstance().getStorage().getPreferences().setUserIdentifier(userId);
            SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
            settings.onFingerprintAuthenticated(null);
            for (int i = 0; i < 300 && !AppComponent.getInstance().getStorage().getPreferences().isFingerprintEnabled(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(AppComponent.getInstance().getStorage().getPreferences().isFingerprintEnabled());
            assertTrue(((android.widget.Switch) settings.findViewById(R.id.settings_fingerprint_switch)).isChecked());
        } finally {
            backend.stop();
        }
    }

    /**
     * ButterKnife lets one click through until its static handler, bound to the first test's main
     * looper, enables clicks again: each click starts enabled.
     */
    private static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
