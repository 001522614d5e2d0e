package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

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
        // Map lifecycle calls are forwarded by hand. Without a delegate, queued states from 1 on
        // are dropped instead.
        LifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        MapLifecycleDelegate delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                // The unreachable throw only lets the RemoteException catch compile. Remote
                // failures are rethrown unchecked, here and in the methods below.
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.mapViewDelegate.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            lifecycleHelper.removeStatesFrom(1);
        }
        // super runs last, so the map is torn down before the fragment.
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // With no delegate there is nothing to forward.
        MapLifecycleDelegate delegate = ((MapView) this.searchView.binding.mapView).v.delegate;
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
    public final void onPause() {
        super.onPause();
        // Forwarded after super. Without a delegate, queued states from 5 on are dropped.
        LifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        MapLifecycleDelegate delegate = lifecycleHelper.delegate;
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
            lifecycleHelper.removeStatesFrom(5);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MapViewLifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        lifecycleHelper.getClass();
        // Resume goes through runWhenReady with no saved state, unlike the direct delegate calls
        // in pause and stop.
        lifecycleHelper.runWhenReady(null, new ResumeOperation(lifecycleHelper));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        LifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        MapLifecycleDelegate delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                Bundle mapState = new Bundle();
                // The map writes into its own bundle, seeded from the outgoing one. That bundle is
                // then copied back into the fragment's state.
                BundleHelper.copyMapState(bundle, mapState);
                delegate.mapViewDelegate.onSaveInstanceState(mapState);
                BundleHelper.copyMapState(mapState, bundle);
                return;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Before a delegate exists, any state held by the helper is passed on unchanged.
        Bundle savedState = lifecycleHelper.savedState;
        if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        MapViewLifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        lifecycleHelper.getClass();
        lifecycleHelper.runWhenReady(null, new StartOperation(lifecycleHelper));
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleHelper lifecycleHelper = ((MapView) this.searchView.binding.mapView).v;
        MapLifecycleDelegate delegate = lifecycleHelper.delegate;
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
            // Without a delegate, queued states from 4 on are dropped.
            lifecycleHelper.removeStatesFrom(4);
        }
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
        MapViewLifecycleHelper lifecycleHelper = mapView.v;
        // The thread policy is relaxed while the map view is created, then restored
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            lifecycleHelper.getClass();
            lifecycleHelper.runWhenReady(bundle, new CreateOperation(lifecycleHelper, bundle));
            if (lifecycleHelper.delegate == null) {
                LifecycleHelper.showUnavailableMessage(mapView);
            }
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
