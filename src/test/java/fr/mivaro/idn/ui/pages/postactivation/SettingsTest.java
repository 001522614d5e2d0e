package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.MentionsLegalesInfoActivity;
import fr.mivaro.idn.ui.NavMenuActivity;
import fr.mivaro.idn.ui.NavMenuSecurityActivity;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.PostActivationRepository;
import unnamed.RegistrationForm;
import unnamed.SettingsBinding;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheUserOpenTheLinksTheDeletionAndTheAboutPage() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationComponent.from(app).get(PostActivationRepository.class).preferences.edit()
                .putString("USER_FIRST_NAME", "Jeanne").putString("USER_LAST_NAME", "Durand").apply();
        // A paired user: the older settings page (the About page's profile row) reads its form.
        ApplicationComponent.from(app).get(AccountRepository.class).registrationForm = new RegistrationForm();
        Intent intent = new Intent(app, PostActivationActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.POST_ACTIVATION_SETTINGS);
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        SettingsBinding rows = ((SettingsFragment) fragments.findFragmentById(NavigableActivity.CONTAINER_ID)).binding.binding;
        assertEquals("Jeanne Durand", rows.nameText.getText().toString());
        assertEquals(View.GONE, rows.updateItem.getVisibility());

        rows.cguItem.performClick();
        assertEquals("https://service.example/cgu", shadowOf(activity).getNextStartedActivity().getDataString());
        rows.deleteItem.performClick();
        assertEquals("https://app-portal.example/my-account/delete", shadowOf(activity).getNextStartedActivity().getDataString());

        // "À propos" opens its page without the navigation bar; its rows open their pages, from which back
        // returns to it; its header's back returns to the settings.
        rows.aboutItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager graph = fragments.findFragmentById(NavigableActivity.CONTAINER_ID).getChildFragmentManager();
        assertEquals("unnamed.SettingsFragment2", graph.getPrimaryNavigationFragment().getClass().getName());
        assertEquals(View.GONE, activity.navBar.getVisibility());
        assertEquals("Version 2.8.2", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        assertEquals(app.getString(R.string.item_b_click_listener_string),
                activity.findViewById(R.id.about_more_infos).createAccessibilityNodeInfo().getContentDescription());
        int[] rowIds = {R.id.about_legals, R.id.about_more_infos, R.id.about_security};
        Class<?>[] pages = {MentionsLegalesInfoActivity.class, NavMenuActivity.class, NavMenuSecurityActivity.class};
        for (int i = 0; i < rowIds.length; i++) {
            activity.findViewById(rowIds[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity((Class<? extends Activity>) pages[i], page).setup().get();
            shown.onBackPressed();
            assertTrue(shown.isFinishing());
        }
        activity.findViewById(R.id.about_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jeanne Durand", ((fr.mivaro.idn.ui.pages.postactivation.settings.SettingsFragment) graph.getPrimaryNavigationFragment())
                .settingsView.userNameView.getText().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unnamed.SettingsFragment2", graph.getPrimaryNavigationFragment().getClass().getName());
        ((HeaderSecondary) activity.findViewById(R.id.about_header)).binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentById(NavigableActivity.CONTAINER_ID) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, activity.navBar.getVisibility());
    }

    @Test
    public void contactRowWritesTheFeedbackMailToTheSupport() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationComponent.from(app).get(PostActivationRepository.class).preferences.edit()
                .putString("USER_FIRST_NAME", "Jeanne").putString("USER_LAST_NAME", "Durand").apply();
        RegistrationForm form = new RegistrationForm();
        form.email.email = "jeanne.durand@mail.example";
        ApplicationComponent.from(app).get(AccountRepository.class).registrationForm = form;
        // A mail app that takes "mailto:" links.
        ComponentName mailApp = new ComponentName("com.mail.example", "com.mail.example.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        Intent intent = new Intent(app, PostActivationActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.POST_ACTIVATION_SETTINGS);
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsBinding rows = ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(NavigableActivity.CONTAINER_ID)).binding.binding;

        rows.contactItem.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT),
                mail.getStringExtra(Intent.EXTRA_SUBJECT).matches("Avis sur l’application \\d{8}_\\d\\d:\\d\\d:\\d\\d jeanne.durand@mail.example"));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Version d’Android : " + Build.VERSION.RELEASE + "\nFabricant : " + Build.MANUFACTURER
                + "\nModèle : " + Build.MODEL + "\nVersion de l’application : 2.8.2"));
    }
}
