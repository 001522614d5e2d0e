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
        assertEquals(Navigator.class.getPackage().getName() + ".LostSecurityCodeActivity",
                shadowOf(securityMenu).getNextStartedActivity().getComponent().getClassName());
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
    public void securityCodeIntroductionOpensTheCodeCreationOnceWithThePairingExtras() {
        Intent intent = new Intent().putExtra("activation_code", "AB12CD34").putExtra("CREATE_SECURITY_CODE_MODE", 1000);
        OnboardingPinCode intro = Robolectric.buildActivity(OnboardingPinCode.class, intent).setup().get();
        intro.findViewById(R.id.continueButton).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals("fr.mivaro.idn.ui.OnboardingSecurityCodeActivity", next.getComponent().getClassName());
        assertEquals("AB12CD34", next.getStringExtra("activation_code"));
        assertTrue(next.getBooleanExtra("new_pairing", false));
        assertEquals(1000, next.getIntExtra("CREATE_SECURITY_CODE_MODE", 0));
        assertNull(shadowOf(intro).getNextStartedActivity());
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
