package fr.mivaro.idn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.SignInService;

/**
 * The start command (run by name: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false):
 * starts the backend stand-in, launches App and SplashActivity under
 * Robolectric, lets the splash route on, and prints the activity shown and the texts on its screen,
 * then the privacy center the app opened over it, if any.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        SignInService backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
        System.out.println("Serveur de remplacement : " + backend.baseUrl());
        try {
            StartTest.createManifestProviders();
            Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = StartTest.nextStartedActivity(shown);
            // Follows the router from activity to activity until one stays.
            while (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                next = StartTest.nextStartedActivity(shown);
            }
            System.out.println("Activité affichée : " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
            if (StartTest.privacyCenter != null) {
                Class<? extends Activity> type = Class.forName(StartTest.privacyCenter.getComponent().getClassName()).asSubclass(Activity.class);
                Activity center = Robolectric.buildActivity(type, StartTest.privacyCenter).setup().get();
                System.out.println("Par-dessus : " + center.getClass().getName());
                printTexts(center.getWindow().getDecorView());
            }
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // Only what is on screen: the pager's other pages are laid out beside it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
