package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApplicationComponent;
import unnamed.IdentityApi2;
import unnamed.PairingRepository;
import unnamed.PostActivationRepository;
import unnamed.SettingsFragment;
import unnamed.SignupInput;

@RunWith(RobolectricTestRunner.class)
public class SettingsNameTest extends SignupJobs {

    @Test
    public void thePairedUsersNameShowsInTheSettings() throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        SignupInput input = new SignupInput();
        input.identityData.firstName = "Jeanne";
        input.identityData.lastName = "Durand";
        component.get(IdentityApi2.class).storeIdentity(userId, input);
        backend.completeProof(userId);
        // Paired through the stand-in: the saving of the secret code, which would activate the
        // device, stops at the SDK.
        PairingRepository pairing = component.get(PairingRepository.class);
        pairing.verifyActivationCode(backend.lastCode("letter", userId));
        pairing.pair();
        pairing.activate("device-token");

        Intent next = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, next).setup().get();
        SharedPreferences preferences = component.get(PostActivationRepository.class).preferences;
        waitFor(() -> "Durand".equals(preferences.getString("USER_LAST_NAME", null)));
        activity.navBar.binding.settingsItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jeanne Durand", ((SettingsFragment) shown(activity)).binding.binding.nameText.getText().toString());
    }
}
