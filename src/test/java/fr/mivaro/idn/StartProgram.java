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

/**
 * The start command (run by name: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false):
 * starts the backend stand-in when stubs/ has one, launches App and SplashActivity under
 * Robolectric, lets the splash route on, and prints the activity shown and the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Object backend = startBackend();
        try {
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
        } finally {
            if (backend != null) {
                backend.getClass().getMethod("stop").invoke(backend);
            }
        }
    }

    /** Starts the backend stand-in of stubs/ when it is there, and points the app at it. */
    private static Object startBackend() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("stubs.backend.SignInService");
        } catch (ClassNotFoundException e) {
            System.out.println("Pas de serveur de remplacement dans stubs/ : démarrage sans backend.");
            return null;
        }
        Object server = type.getMethod("start", int.class).invoke(null, 0);
        String baseUrl = (String) type.getMethod("baseUrl").invoke(server);
        System.setProperty("idn.api.baseUrl", baseUrl);
        System.out.println("Serveur de remplacement : " + baseUrl);
        return server;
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
