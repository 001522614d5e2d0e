package com.zentatix.lib.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import fr.mivaro.idn.App;
import fr.mivaro.idn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsTracker;
import unnamed.ConsentStatus;
import unnamed.MainConsentFragment;
import unnamed.PrefsHelper;
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class TCPrivacyCenterTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The app comes to the foreground and goes back; returns the screen it opened, if any. */
    private Intent comeToForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        Intent shown = shadowOf(app).getNextStartedActivity();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return shown;
    }

    /** Opens the privacy center the app asked for and answers on its first screen. */
    private void answer(Intent shown, int button) {
        assertEquals(TCPrivacyCenter.class.getName(), shown.getComponent().getClassName());
        TCPrivacyCenter center = Robolectric.buildActivity(TCPrivacyCenter.class, shown).setup().get();
        assertTrue(center.getSupportFragmentManager().findFragmentById(R.id.tc_privacy_center_id) instanceof MainConsentFragment);
        center.findViewById(button).performClick();
        assertTrue(center.isFinishing());
    }

    /** A new start of the process: the app reads the stored consent again. */
    private void restart() {
        AnalyticsTracker.enabled = false;
        app.onCreate();
    }

    @Test
    public void firstRunAsksThenTheAnswerIsKeptUntilItExpires() {
        answer(comeToForeground(), R.id.tc_accept_all);
        assertEquals("1", PrefsHelper.getString(app, "PRIVACY_CONSENT"));

        restart();
        assertTrue(AnalyticsTracker.enabled);
        assertEquals(ConsentStatus.CONSENT_GIVEN, PrivacyManager.getInstance().consentState);
        assertNull(comeToForeground());

        // Thirteen months later the answer has expired and is asked again; this time refused.
        PrefsHelper.putString(app, "TIMESTAMP", String.valueOf(System.currentTimeMillis() - 400L * 24 * 3600 * 1000));
        restart();
        assertEquals(ConsentStatus.WAITING_FOR_CONSENT, PrivacyManager.getInstance().consentState);
        answer(comeToForeground(), R.id.tc_refuse_all);

        restart();
        assertFalse(AnalyticsTracker.enabled);
        assertEquals("2", PrefsHelper.getString(app, "PRIVACY_CONSENT"));
        assertNull(comeToForeground());
    }
}
