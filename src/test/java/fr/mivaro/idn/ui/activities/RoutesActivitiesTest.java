package fr.mivaro.idn.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step3.idverifresult.error.IdVerifErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NavigableActivity;

/** The Routes activities open their page under their header when started by their intent. */
@RunWith(RobolectricTestRunner.class)
public class RoutesActivitiesTest {

    @Test
    public void verificationErrorPageRestartsStep3AtTheModeSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdVerifErrorActivity.class);
        IdVerifErrorActivity activity = Robolectric.buildActivity(IdVerifErrorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals(Routes.Destination.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR.fragmentClassName, page.getClass().getName());
        assertNotNull(activity.headerSecondary.getParent());

        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity", next.getComponent().getClassName());
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION,
                next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
        assertTrue(activity.isFinishing());
    }
}
