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

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import unnamed.NavigableActivity;
import unnamed.PostOfficeMapFragment;
import unnamed.PostOfficeSearchView;
import unnamed.Response;

import stubs.maps.MapRenderer;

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

    /** The map is the stand-in renderer's: the offices are drawn and listed, and one found and tapped is selected. */
    @Test
    public void officesAreDrawnAndATappedOneIsSelected() throws Exception {
        SignupStep2Activity activity = SignupStep3Test.open(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_MAP);
        SignupStep3Test.waitUntil(() -> shown(activity) instanceof PostOfficeMapFragment);
        PostOfficeSearchView page = ((PostOfficeMapFragment) shown(activity)).searchView;
        SignupStep3Test.waitUntil(() -> MapRenderer.markers.size() == 6 && page.binding.sheet.list.getChildCount() == 6);
        assertTrue(MapRenderer.markers.stream().anyMatch(m -> "Lyon Bellecour".equals(m.getTitle())));

        page.binding.sheet.searchInput.getEditText().requestFocus();
        page.binding.sheet.searchInput.getEditText().setText("LYON");
        SignupStep3Test.waitUntil(() -> page.binding.sheet.list.getAdapter() == page.resultsAdapter
                && page.binding.sheet.list.getChildCount() == 1);
        page.binding.sheet.list.getChildAt(0).performClick();
        assertTrue(page.hasSelection);
        assertEquals("Lyon Bellecour", page.binding.sheet.postOfficeView.postOffice.name);
        assertEquals(new LatLng(45.7566, 2.8326), MapRenderer.markers.get(6).getPosition());
    }
}
