package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.NavigableActivity;
import unnamed.PostOfficeMapFragment;
import unnamed.Response;

/** The post office map: the offices come from the backend, and a search keeps those that match. */
@RunWith(RobolectricTestRunner.class)
public class PostOfficeMapTest extends SignupJobs {

    @Test
    @SuppressWarnings("unchecked")
    public void officesLoadAndASearchFiltersThem() throws Exception {
        SignupStep2Activity activity = SignupStep3Test.open(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_MAP);
        SignupStep3Test.waitUntil(() -> shown(activity) instanceof PostOfficeMapFragment);
        PostOfficeMapViewModel viewModel = ((PostOfficeMapFragment) shown(activity)).viewModel;
        SignupStep3Test.waitUntil(() -> viewModel.loadingEvent.getValue() != null
                && viewModel.loadingEvent.getValue().status == Response.Status.SUCCESS);
        assertEquals(6, ((List<PostOffice>) viewModel.loadingEvent.getValue().data).size());

        // Case and accents aside, every word must match: "LYON" finds Lyon, "paris étienne" the office of rue Étienne Marcel.
        ((PostOfficeMapFragment) shown(activity)).searchView.onSearchTextChanged("LYON");
        SignupStep3Test.waitUntil(() -> viewModel.selectEvent.getValue() != null);
        List<PostOffice> found = (List<PostOffice>) viewModel.selectEvent.getValue().data;
        assertEquals(1, found.size());
        assertEquals("Lyon Bellecour", found.get(0).name);

        viewModel.selectEvent.setValue(null);
        viewModel.searchOffices("paris étienne");
        SignupStep3Test.waitUntil(() -> viewModel.selectEvent.getValue() != null);
        List<PostOffice> paris = (List<PostOffice>) viewModel.selectEvent.getValue().data;
        assertEquals(1, paris.size());
        assertTrue(paris.get(0).address.contains("Marcel"));
    }
}
