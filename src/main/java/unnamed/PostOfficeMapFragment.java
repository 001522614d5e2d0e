/*
 * Shows a map of post offices with a search sheet, built around a PostOfficeSearchView created in
 * onCreateView. Each lifecycle callback of the fragment is forwarded to the embedded MapView.
 * onViewCreated sets up the view model, starts loading offices on a new thread and sets the click
 * handlers. A back-press callback, enabled once the view exists, first closes an open office's
 * details and only otherwise leaves the page, while onFindRouteClick hands the selected office to
 * an external maps app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.MapView;

import java.util.Locale;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

public class PostOfficeMapFragment extends BaseFragment2 implements PostOfficeSearchView.Host {
    /**
     * Set in onCreateView and read by every lifecycle forwarder below.
     */
    public PostOfficeSearchView searchView;
    public final AnalyticsTracker analytics = new AnalyticsTracker();
    public PostOfficeMapViewModel viewModel;
    /**
     * Starts disabled, so back presses reach the activity until onViewCreated enables it.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public final void handleOnBackPressed() {
            PostOfficeMapFragment postOfficeMapFragment = PostOfficeMapFragment.this;
            PostOfficeSearchView postOfficeSearchView = postOfficeMapFragment.searchView;
            // With an office selected, back only hides its details and keeps the page.
            if (postOfficeSearchView.hasSelection) {
                postOfficeSearchView.hidePostOfficeDetails();
                return;
            }
            // The callback is disabled before the press is forwarded; otherwise the activity's
            // dispatcher would hand the press back to this same callback.
            postOfficeMapFragment.backPressedCallback.setEnabled(false);
            postOfficeMapFragment.requireActivity().onBackPressed();
        }
    };

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // This page shows no secondary header.
        headerSecondary.setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered against this fragment's lifecycle, so the dispatcher drops the callback when
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PostOfficeSearchView postOfficeSearchView = new PostOfficeSearchView(requireContext(), this.analytics);
        this.searchView = postOfficeSearchView;
        return postOfficeSearchView;
    }

    @Override
    public final void onDestroy() {
        // The map is torn down before the fragment.
        this.searchView.binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // MapView does not follow the fragment's lifecycle on its own, so each lifecycle call here
        // is forwarded to it.
        this.searchView.binding.mapView.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.searchView.binding.mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.searchView.binding.mapView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map keeps its camera and markers in the fragment's state.
        this.searchView.binding.mapView.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.searchView.binding.mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.searchView.binding.mapView.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.analytics.getClass();
        AnalyticsTracker.trackViewWithChapter2("carte_BP", "mode_de_verification", "choix_du_BP");
        // Back handling starts only now that the search view and its sheet exist.
        this.backPressedCallback.setEnabled(true);
        // The view model is scoped to this fragment and survives its configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PostOfficeMapViewModel.class);
        PostOfficeSearchView postOfficeSearchView = this.searchView;
        // The search view reports back to this fragment through host.
        postOfficeSearchView.host = this;
        MapView mapView = postOfficeSearchView.binding.mapView;
        // The thread policy is relaxed while the map view is created, then restored
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            // Without Google Play services the map view shows its own "unavailable" message.
            mapView.onCreate(bundle);
        } finally {
            // The finally block restores the original policy even if onCreate throws.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        // Shows the empty searching state until offices arrive.
        postOfficeSearchView.updateListState(PostOfficeSearchView.SearchState.LOCATION_SEARCHING_EMPTY);
        PostOfficeMapViewModel postOfficeMapViewModel = this.viewModel;
        // A loading response is posted first; the offices then load on a new thread so the main
        // thread is not blocked.
        postOfficeMapViewModel.loadingEvent.postValue(Response.loading());
        new Thread(postOfficeMapViewModel::loadOffices).start();
        // The back button logs its click, then takes the same path as a system back press, through
        // the callback above.
        this.searchView.binding.backButton.setOnClickListener(v -> {
            AnalyticsTracker.trackClick("back_carte_BP", "mode_de_verification", "choix_du_BP");
            requireActivity().onBackPressed();
        });
        // Tapping the message in the office details sheet starts route finding.
        this.searchView.binding.sheet.postOfficeView.binding.message.setOnClickListener(v -> onFindRouteClick());
    }

    /**
     * Opens the office in a maps app through a geo URI with the office name as label, for example
     * "geo:0,0?q=48.85,2.35 (Office)". Without an app to handle it the click is ignored.
     */
    public final void onFindRouteClick() {
        AnalyticsTracker.trackTouchWithChapters("trouver_itineraire", "mode_de_verification", "choix_du_BP");
        PostOffice postOffice = this.searchView.binding.sheet.postOfficeView.getPostOffice();
        Uri uri = Uri.parse(String.format(Locale.getDefault(), "geo:0,0?q=%s,%s (%s)",
                postOffice.latitude, postOffice.longitude, postOffice.name));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // resolveActivity returns null when no app handles the intent; startActivity would
        // otherwise throw.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The route-selection view is logged only when an app will actually open.
            AnalyticsTracker.trackViewWithChapter2("popin_selection_itineraire", "mode_de_verification", "choix_du_BP");
            startActivity(intent);
        }
    }
}
