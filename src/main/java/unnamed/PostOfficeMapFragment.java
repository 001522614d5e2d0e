package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapView;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

public class PostOfficeMapFragment extends BaseFragment2 implements PostOfficeSearchView.Host {
    public PostOfficeSearchView searchView;
    public final PostOfficeMapAnalytics analytics = new PostOfficeMapAnalytics();
    public PostOfficeMapViewModel viewModel;
    /**
     * Starts disabled and is enabled in onViewCreated. A back press first closes the details
     * panel. Only when no details are shown does it disable itself and pass the press to the
     * activity.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(false) {
        @Override
        // unnamed.BackPressedCallback
        public final void update() {
            PostOfficeMapFragment postOfficeMapFragment = PostOfficeMapFragment.this;
            PostOfficeSearchView postOfficeSearchView = postOfficeMapFragment.searchView;
            if (postOfficeSearchView.detailsShown) {
                postOfficeSearchView.hideDetails();
                return;
            }
            // Disabled before re-dispatching, so the activity's back press does not come back into
            // this callback.
            postOfficeMapFragment.backPressedCallback.enabled = false;
            postOfficeMapFragment.requireActivity().onBackPressed();
        }
    };

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // 8 is View.GONE, so this page shows no secondary header.
        headerSecondary.setVisibility(8);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Hands the back callback to the activity together with this fragment.
        requireActivity().C.a(this, this.backPressedCallback);
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The search view is the whole content. Every lifecycle method below reaches the map
        // through it, so they all rely on onCreateView having run.
        PostOfficeSearchView postOfficeSearchView = new PostOfficeSearchView(requireContext(), this.analytics);
        this.searchView = postOfficeSearchView;
        return postOfficeSearchView;
    }

    @Override
    public final void onDestroy() {
        // The map is torn down before the fragment.
        ((MapView) this.searchView.binding.mapView).onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        ((MapView) this.searchView.binding.mapView).onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((MapView) this.searchView.binding.mapView).onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MapView) this.searchView.binding.mapView).onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map keeps its camera and markers in the fragment's state.
        ((MapView) this.searchView.binding.mapView).onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MapView) this.searchView.binding.mapView).onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((MapView) this.searchView.binding.mapView).onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.analytics.getClass();
        AnalyticsTracker.trackViewWithChapter2("carte_BP", "mode_de_verification", "choix_du_BP");
        // Back handling is turned on only once the view exists.
        this.backPressedCallback.enabled = true;
        this.viewModel = new ViewModelFactory(this).get(PostOfficeMapViewModel.class);
        this.viewModel.slotsState.observe(getViewLifecycleOwner(), new IndexedObserver(1, this));
        PostOfficeSearchView postOfficeSearchView = this.searchView;
        postOfficeSearchView.host = this;
        MapView mapView = (MapView) postOfficeSearchView.binding.mapView;
        // The thread policy is relaxed while the map view is created, then restored
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            // Without Google Play services the map view shows its own "unavailable" message.
            mapView.onCreate(bundle);
        } finally {
            // Restored in finally, so a failing create cannot leave the permissive policy in
            // place.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        postOfficeSearchView.setSearchState(PostOfficeSearchView.SearchState.LOCATION_SEARCHING_EMPTY);
        PostOfficeMapViewModel postOfficeMapViewModel = this.viewModel;
        postOfficeMapViewModel.loadingEvent.postValue(Timestamps.loading());
        // The loading value is posted before the worker thread starts. The work then runs off the
        // main thread.
        new Thread(new IndexedRunnable(6, postOfficeMapViewModel)).start();
        ((ImageButton) this.searchView.binding.locateButton).setOnClickListener(new ActionClickListener(0, this));
        ((PostOfficeView) ((ServiceInfoViews) this.searchView.binding.postOfficeCard).title).binding.selectButton.setOnClickListener(new IntClickListener(26, this));
    }
}
