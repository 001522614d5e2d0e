package fr.mivaro.idn.ui.pages.cityselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.City;
import unnamed.CitySelectionFragment;
import unnamed.NavigableActivity;

/** The birth city is searched in the backend's cities from two letters on, and the pick handed back. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest extends SignupJobs {

    @Test
    public void citiesAreSearchedFromTwoLettersAndThePickIsHandedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.SIGNUP_STEP2_CHECK_HAS_ID);
        SignupStep2Activity activity = Robolectric.buildActivity(SignupStep2Activity.class, intent).setup().get();
        City[] picked = new City[1];
        CitySelectionFragment picker = new CitySelectionFragment("Commune de naissance", city -> {
            picked[0] = city;
            return Unit.INSTANCE;
        });
        picker.show(activity.getSupportFragmentManager(), "");
        shown(activity);

        picker.searchView.searchInput.setText("P");
        assertNull(picker.viewModel.cities.getValue());
        picker.searchView.searchInput.setText("Mar");
        waitFor(() -> picker.searchView.adapter.getItemCount() == 1);
        shown(activity);
        picker.searchView.list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("Marseille", picked[0].label);
        assertEquals("13", picked[0].dep);
    }
}
