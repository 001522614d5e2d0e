package fr.mivaro.idn.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.conditions.SignupConditionsActivity;
import fr.mivaro.idn.ui.pages.signup.steps.SignupStepsActivity;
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
public class RoutesActivitiesTest extends SignupJobs {

    @Test
    public void verificationErrorPageRestartsStep3AtTheModeSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdVerifErrorActivity.class);
        IdVerifErrorActivity activity = Robolectric.buildActivity(IdVerifErrorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals(Routes.Destination.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR.fragmentClassName, page.getClass().getName());
        assertNotNull(activity.headerSecondary.getParent());

        click(activity.findViewById(R.id.button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity", next.getComponent().getClassName());
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION,
                next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signupConditionsLeadToTheStepsOverviewAndTheTermsOpenTheirPages() {
        SignupConditionsActivity conditions = Robolectric.buildActivity(SignupConditionsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = conditions.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals(Routes.Destination.SIGNUP_CONDITIONS.fragmentClassName, page.getClass().getName());
        // The button leads on once both conditions are ticked.
        fr.mivaro.idn.ui.pages.signup.conditions.SignupConditionsView view =
                (fr.mivaro.idn.ui.pages.signup.conditions.SignupConditionsView) page.getView();
        view.checkbox1.setChecked(true);
        view.checkbox2.setChecked(true);
        click(view.button);
        Intent steps = shadowOf(conditions).getNextStartedActivity();
        assertEquals(SignupStepsActivity.class.getName(), steps.getComponent().getClassName());

        SignupStepsActivity overview = Robolectric.buildActivity(SignupStepsActivity.class, steps).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Routes.Destination.SIGNUP_STEPS.fragmentClassName,
                overview.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID).getClass().getName());

        // The terms open on the current line's page.
        fr.mivaro.idn.ui.pages.signup.tos.TosActivity tos = Robolectric.setupActivity(fr.mivaro.idn.ui.pages.signup.tos.TosActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(tos.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof unnamed.TosFragment);
    }

    @Test
    public void accountCreationIntroOpensTheFormWhoseButtonWaitsForCivilityNamesAndTerms() throws InterruptedException {
        fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.LaPosteAccountCreationActivity activity =
                Robolectric.buildActivity(fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.LaPosteAccountCreationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(activity.findViewById(R.id.understood_button));
        ShadowLooper.idleMainLooper();
        fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form.LaPosteAccountCreationFormView form =
                (fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form.LaPosteAccountCreationFormView)
                        activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID).getView();
        form.switchButton.setSelectedValue(fr.mivaro.idn.ui.components.SwitchButton.SelectedValue.LEFT);
        form.textInputFirstName.setValue("Marie");
        form.textInputLastName.setValue("Durand");
        assertFalse(form.button.isEnabled());
        form.checkboxTos.setChecked(true);
        assertTrue(form.button.isEnabled());
        form.textInputLastName.setValue("");
        assertFalse(form.button.isEnabled());

        // Validated, the form opens the password page, whose button waits for the four rules.
        form.textInputLastName.setValue("Durand");
        click(form.button);
        ShadowLooper.idleMainLooper();
        fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password.LaPosteAccountCreationPasswordView password =
                (fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password.LaPosteAccountCreationPasswordView)
                        activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID).getView();
        password.passwordInput.setValue("motdepasse1");
        assertFalse(password.button.isEnabled());
        password.passwordInput.setValue("Motdepasse1");
        assertTrue(password.button.isEnabled());
        password.passwordInput.setValue("Motdepas");
        assertFalse(password.button.isEnabled());
        // The eye shows the password as typed.
        click(password.passwordInput.clearButton);
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.passwordInput.getEditText().getInputType());

        // A good password creates the signed-in user's account with the backend: the account creation closes.
        password.passwordInput.setValue("Motdepasse1");
        click(password.button);
        waitFor(activity::isFinishing);
    }

    /** ButterKnife's click guard is re-enabled by a handler of the first test's looper: reset it. */
    private static void click(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
