/*
 * Hosts the post office map screen: builds a PostOfficeMapView in code, binds it, attaches the
 * view model and registers itself as the view's listener so the view can reach the view model
 * later. Each fragment lifecycle callback is forwarded to the embedded MapView's lifecycle helper,
 * either directly to the live delegate or, when no delegate exists yet, through runWhenReady or by
 * trimming pending states. Back presses close an open post office panel before leaving the screen,
 * and the route button hands the selected office to an external maps app.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import fr.mivaro.idn.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import java.util.Locale;
import java.util.Objects;

import unnamed.AddressSuggestion;
import unnamed.AnalyticsTracker;
import unnamed.BackPressedCallback;
import unnamed.BaseMapFragment;
import unnamed.BundleUtils;
import unnamed.FragmentObserver;
import unnamed.MapLifecycleHelper;
import unnamed.MapViewDelegateWrapper;
import unnamed.OnCreateCallback;
import unnamed.OnResumeCallback;
import unnamed.OnStartCallback;
import unnamed.PostOfficeMapViewModel;
import unnamed.ResultState;
import unnamed.ViewModelLoader;

public class PostOfficeMapFragment extends BaseMapFragment implements PostOfficeMapView.PostOfficeMapListener {

    @BindView(R.id.post_office_fragment_progress_bar)
    public ProgressBar progressBar;
    public PostOfficeMapViewModel viewModel;
    public PostOfficeMapView postOfficeMapView;
    /**
     * Passed into the map view's constructor in onCreateView, so the view and the fragment report
     * to the same tracker.
     */
    public AnalyticsTracker tracker = new AnalyticsTracker(14);

    /**
     * Created disabled and only enabled in onViewCreated, once postOfficeMapView exists for
     * handleOnBackPressed to read.
     */
    public BackPressedCallback backPressedCallback = new BackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (postOfficeMapView.postOfficeSelected) {
                postOfficeMapView.onPostOfficeViewBackButtonClicked();
            } else {
                // Disabling itself before re-dispatching lets the activity's own back handling
                // run, instead of this callback catching the same press again.
                backPressedCallback.enabled = false;
                requireActivity().onBackPressed();
            }
        }
    };

    @Override
    public void configureHeader(@NonNull HeaderSecondary header) {
        header.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().v.addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than inflated and kept in a field, because every later
        // lifecycle method reaches the MapView through it.
        return postOfficeMapView = new PostOfficeMapView(requireContext(), tracker);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        tracker.trackScreen();
        ButterKnife.bind(this, postOfficeMapView);
        backPressedCallback.enabled = true;
        viewModel = new ViewModelProvider(this).get(PostOfficeMapViewModel.class);
        viewModel.historicAddresses.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        // Must be set before setSearchState below, whose empty case casts listener back to this
        // fragment to read viewModel; onMapReady casts it too.
        postOfficeMapView.listener = this;
        MapView mapView = postOfficeMapView.mapView;
        Objects.requireNonNull(mapView);
        // The map view is created under a permissive thread policy, restored afterwards
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            MapLifecycleHelper lifecycleHelper = mapView.p;
            lifecycleHelper.runWhenReady(savedInstanceState, new OnCreateCallback(lifecycleHelper, savedInstanceState));
            // If there is still no delegate after creation, the helper's unavailable-message path
            // is run on the map view.
            if (mapView.p.delegate == null) {
                MapLifecycleHelper.showUnavailableMessage(mapView);
            }
        } finally {
            // Restored in finally, so a failure while creating the map still leaves the previous
            // thread policy in place.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        postOfficeMapView.setSearchState(PostOfficeMapView.LocationSearchState.LOCATION_SEARCHING_EMPTY);
        PostOfficeMapViewModel model = viewModel;
        // Loading is published before the loader thread starts, so observers see the loading state
        // before any result the thread produces.
        model.loadingState.setValue(ResultState.loading());
        new Thread(new ViewModelLoader(model)).start();
    }

    @Override
    public void onDestroy() {
        // With a delegate, destroy goes straight to it; without one, trimStates(1) is applied to
        // the helper instead. The map is handled before super.onDestroy runs.
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        MapViewDelegateWrapper delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.mapViewDelegate.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            lifecycleHelper.trimStates(1);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        MapViewDelegateWrapper delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                // The delegate writes into a fresh bundle seeded with outState's contents, and the
                // result is copied back, so entries saved by the superclass survive alongside the
                // map's.
                Bundle mapState = new Bundle();
                BundleUtils.copy(outState, mapState);
                delegate.mapViewDelegate.onSaveInstanceState(mapState);
                BundleUtils.copy(mapState, outState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // Without a delegate, any state the helper already holds is carried forward unchanged;
            // a null saved state adds nothing.
            Bundle savedState = lifecycleHelper.savedState;
            if (savedState != null) {
                outState.putAll(savedState);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory reaches the map only when a delegate exists; unlike pause, stop and destroy,
        // there is no fallback without one.
        MapViewDelegateWrapper delegate = postOfficeMapView.mapView.p.delegate;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.mapViewDelegate.onLowMemory();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        // Unlike pause and stop, start and resume go through runWhenReady with a null bundle
        // instead of calling the delegate directly.
        lifecycleHelper.runWhenReady(null, new OnResumeCallback(lifecycleHelper));
    }

    @Override
    public void onPause() {
        super.onPause();
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        MapViewDelegateWrapper delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.mapViewDelegate.onPause();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            lifecycleHelper.trimStates(5);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        lifecycleHelper.runWhenReady(null, new OnStartCallback(lifecycleHelper));
    }

    @Override
    public void onStop() {
        super.onStop();
        MapLifecycleHelper lifecycleHelper = postOfficeMapView.mapView.p;
        MapViewDelegateWrapper delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.mapViewDelegate.onStop();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            lifecycleHelper.trimStates(4);
        }
    }

    @OnClick(R.id.trouver_mon_itineraire_button)
    public void onMsgFindRouteButtonClick() {
        tracker.trackAction("trouver_itineraire","mode_de_verification", "choix_du_BP");
        // For an office at 48.85, 2.35 titled Gare, the URI becomes geo:0,0?q=48.85,2.35 (Gare).
        // %s formats the doubles through their toString, so the decimal separator stays a dot
        // whatever the default locale.
        Uri gmmIntentUri = Uri.parse(String.format(Locale.getDefault(), "geo:0,0?q=%s,%s (%s)", postOfficeMapView.getSelectedPostOffice().latitude, postOfficeMapView.getSelectedPostOffice().longitude, postOfficeMapView.getSelectedPostOffice().getTitle()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(gmmIntentUri);
        // The intent starts only if some installed activity resolves it; otherwise the click does
        // nothing beyond the first tracking event.
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            tracker.trackDisplay("popin_selection_itineraire","mode_de_verification", "choix_du_BP");
            startActivity(mapIntent);
        }
    }

    @OnClick(R.id.post_office_back_button)
    public void onPageBackButtonClicked() {
        tracker.trackBackClick();
        hostActivity.onBackPressed();
    }

    public void updateLocation(AddressSuggestion addressSuggestion) {
        // The suggestion carries its coordinates as strings, for example "48.8566" and "2.3522";
        // parseDouble throws NumberFormatException on text that is not a number. Setting
        // selectedLocation notifies the observer that onMapReady attaches.
        viewModel.selectedLocation.setValue(new LatLng(Double.parseDouble(addressSuggestion.location.lat), Double.parseDouble(addressSuggestion.location.lng)));
    }

}
