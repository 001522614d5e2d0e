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

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /**
     * Without Google Play services the map never calls onMapReady: the page's map is handed a
     * GoogleMap whose delegate (the part Play services would run) only records the markers drawn.
     */
    @Test
    public void officesAreDrawnAsMarkersAndATapShowsTheOffice() throws Exception {
        SignupStep2Activity activity = SignupStep3Test.open(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_MAP);
        SignupStep3Test.waitUntil(() -> shown(activity) instanceof PostOfficeMapFragment);
        PostOfficeMapFragment page = (PostOfficeMapFragment) shown(activity);
        List<MarkerOptions> drawn = new CopyOnWriteArrayList<>();
        for (Class<?> factory : new Class<?>[]{BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
            for (Method init : factory.getMethods()) {
                if (Modifier.isStatic(init.getModifiers()) && init.getParameterCount() == 1 && init.getParameterTypes()[0].isInterface()) {
                    init.invoke(null, playServices(init.getParameterTypes()[0], drawn, null));
                }
            }
        }
        page.searchView.onMapReady(new GoogleMap((IGoogleMapDelegate) playServices(IGoogleMapDelegate.class, drawn, null)));
        SignupStep3Test.waitUntil(() -> drawn.size() == 6);
        assertTrue(drawn.stream().anyMatch(m -> "Lyon Bellecour".equals(m.getTitle())));

        LatLng lyon = new LatLng(45.7566, 2.8326);
        Marker marker = page.searchView.clusterManager.getMarkerCollection().getMarkers().stream()
                .filter(m -> m.getPosition().equals(lyon)).findFirst().get();
        page.searchView.clusterManager.onMarkerClick(marker);
        assertTrue(page.searchView.hasSelection);
        assertEquals("Lyon Bellecour", page.searchView.binding.sheet.postOfficeView.postOffice.name);
        assertEquals(lyon, drawn.get(6).getPosition());
    }

    /** An object of Play services' interface: markers keep their options, the camera shows France. */
    private static Object playServices(Class<?> type, List<MarkerOptions> drawn, MarkerOptions marker) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> result = method.getReturnType();
            if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) {
                drawn.add((MarkerOptions) args[0]);
                return playServices(result, drawn, (MarkerOptions) args[0]);
            } else if (result == IObjectWrapper.class) {
                return ObjectWrapper.wrap(args != null ? args[0] : null);
            } else if (result == CameraPosition.class) {
                return CameraPosition.fromLatLngZoom(new LatLng(46.6, 2.4), 5f);
            } else if (result == VisibleRegion.class) {
                LatLngBounds france = new LatLngBounds(new LatLng(41, -5.5), new LatLng(51.5, 10));
                return new VisibleRegion(france.southwest, new LatLng(41, 10), new LatLng(51.5, -5.5), france.northeast, france);
            } else if (result == LatLng.class && marker != null) {
                return marker.getPosition();
            } else if (result.isInterface()) {
                return playServices(result, drawn, null);
            } else if (result == boolean.class) {
                return args != null && args.length == 1 && self == args[0];
            } else if (result == int.class) {
                return System.identityHashCode(self);
            }
            return result.isPrimitive() && result != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(result, 1), 0) : null;
        });
    }
}
