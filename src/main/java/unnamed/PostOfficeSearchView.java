package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.components.input.TextInputEditText;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A view for searching and selecting post offices on a map.
 */
@SuppressLint({"ViewConstructor"})
public final class PostOfficeSearchView extends StyleableView implements MapReadyCallback {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public final MapPresenter mapPresenter;
    public final PostOfficeAnalytics analyticsHelper;
    public Host host;
    public SearchLayoutBinding binding;
    public SearchAdapter searchAdapter;
    public ResultsAdapter resultsAdapter;
    public HistoryAdapter historyAdapter;
    public BottomSheetBehavior<FrameLayout> bottomSheet;
    public boolean hasSelection = false;
    public String searchText = "";
    public MapMarker lastRequest;
    public MapMarker pendingRequest;
    public MapController mapFactory;
    public ClusterController<PostOfficeClusterItem> clusterManager;
    public LatLng mapCenter;

    // The view is not usable until onMapReady has run, because mapFactory and clusterManager are
    // only set there.
    public PostOfficeSearchView(final Context context, PostOfficeAnalytics analyticsHelper) {
        super(context, null);
        mapPresenter = new MapPresenter(this, new TaggedCallback(19, this));
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_bp, this, false);
        // missingId always holds the id being looked up, so the exception names the first absent
        // view. The ids are checked in order, and the first null wins.
        int missingId = 2131361899;
        ImageButton closeButton = (ImageButton) ViewLookup.findChildViewById(view, 2131361899);
        // Breaking out of `lookup` reports missingId against the root view. Breaking out of
        // `sheetLookup` reports missingSheetId against the sheet view. Only a full success reaches
        // the return below.
        lookup:
        {
            if (closeButton == null) {
                break lookup;
            }
            missingId = 2131362317;
            View sheetView = ViewLookup.findChildViewById(view, 2131362317);
            if (sheetView == null) {
                break lookup;
            }
            int missingSheetId = 2131362539;
            sheetLookup:
            {
                PostOfficeView postOfficeView = (PostOfficeView) ViewLookup.findChildViewById(sheetView, 2131362539);
                if (postOfficeView == null) {
                    break sheetLookup;
                }
                missingSheetId = 2131362543;
                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(sheetView, 2131362543);
                if (progressBar == null) {
                    break sheetLookup;
                }
                missingSheetId = 2131362564;
                RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(sheetView, 2131362564);
                if (list == null) {
                    break sheetLookup;
                }
                missingSheetId = 2131362607;
                NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(sheetView, 2131362607);
                if (scrollView == null) {
                    break sheetLookup;
                }
                missingSheetId = 2131362783;
                TextInput searchInput = (TextInput) ViewLookup.findChildViewById(sheetView, 2131362783);
                if (searchInput == null) {
                    break sheetLookup;
                }
                missingSheetId = 2131362821;
                TextView emptyView = (TextView) ViewLookup.findChildViewById(sheetView, 2131362821);
                if (emptyView == null) {
                    break sheetLookup;
                }
                // The sheet root must be a BottomDialogTemplate, or this cast throws
                // ClassCastException.
                BottomDialogTemplate template = (BottomDialogTemplate) sheetView;
                ListSheetBinding sheet = new ListSheetBinding(template, postOfficeView, progressBar, list, scrollView, searchInput, emptyView);
                missingId = 2131362401;
                MapView mapView = (MapView) ViewLookup.findChildViewById(view, 2131362401);
                if (mapView == null) {
                    break lookup;
                }
                missingId = 2131362698;
                FrameLayout sheetContainer = (FrameLayout) ViewLookup.findChildViewById(view, 2131362698);
                if (sheetContainer == null) {
                    break lookup;
                }
                // The layout root must be a CoordinatorLayout. It is added here because inflate()
                // was called with attachToRoot false.
                CoordinatorLayout root = (CoordinatorLayout) view;
                binding = new SearchLayoutBinding(root, closeButton, sheet, mapView, sheetContainer, 3);
                this.addView(root);

                // Request the map asynchronously, or queue this callback until the map view is created
                MapView boundMapView = (MapView) binding.mapView;
                // Throws unless called on the main thread.
                com.google.android.gms.common.internal.Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
                MapViewHelper mapViewHelper = boundMapView.v;
                MapViewDelegateHolder mapViewDelegate = mapViewHelper.delegate;
                // With a live delegate the map is requested at once; otherwise this view is queued
                // and notified once the map view creates it. onMapReady reads bottomSheet, which
                // is assigned below, so the callback must not run before this method returns.
                if (mapViewDelegate != null) {
                    try {
                        mapViewDelegate.mapViewDelegate.getMapAsync(new MapReadyCallbackWrapper(this));
                    } catch (RemoteException e) {
                        // RemoteException is rethrown unchecked, here and at every map call below.
                        throw new RuntimeRemoteException(e);
                    }
                } else {
                    mapViewHelper.pendingCallbacks.add(this);
                }

                bottomSheet = BottomSheetBehavior.from((FrameLayout) binding.sheetContainer);
                bottomSheet.s(new MapSheetCallback(this));

                searchAdapter = new SearchAdapter(
                        new CallbackRouter(16, this));
                // Each adapter gets its own callback bound to this view and to that adapter.
                searchAdapter.registerCallback(new HostReferenceCallback(this, searchAdapter));

                resultsAdapter = new ResultsAdapter();
                resultsAdapter.listener =
                        new ItemClickHandler(17, this);
                resultsAdapter.registerCallback(new HostReferenceCallback(this, resultsAdapter));

                historyAdapter =
                        new HistoryAdapter(
                                new CallbackAdapter(22, this));
                historyAdapter.registerCallback(new HostReferenceCallback(this, historyAdapter));

                getContext();
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setLayoutManager(new LinearLayoutManager(1));
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setNestedScrollingEnabled(false);
                ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).binding.closeButton.setOnClickListener(
                        new CancelClickListener(27, this));
                ((TextInputEditText) ((TextInput) ((ListSheetBinding) binding.sheet).logo).binding.editText)
                        .setOnClickListener(new ClickHandler(28, this));
                ((TextInput) ((ListSheetBinding) binding.sheet).logo).setOnFocusChangeListener(new SearchFocusListener(this));
                // The only normal exit; every missing view ends in one of the throws below.
                return;
            }
            // sheetView is non-null here, because sheetLookup is only entered after it was
            // checked.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(sheetView.getResources().getResourceName(missingSheetId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    // A positive count picks the plural form, e.g. 3 gives the plural text formatted with 3. Zero
    // or less gives the no-results string. The text is announced through the list for
    // accessibility.
    public final void announceResultCount(int resultCount) {
        final String announcement =
                (resultCount > 0)
                        ? this.getResources()
                        .getQuantityString(R.plurals.lb_post_office_search_result_count, resultCount, resultCount)
                        : this.getResources().getString(R.string.lb_post_office_search_no_results);

        ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).announceForAccessibility(announcement);
    }

    // --- Show / hide functions

    public final void updateListState(SearchState state) {
        // Results are not shown for fewer than 3 typed characters. For example, with "ab" in the
        // field a success or unknown state becomes EMPTY, which shows the history.
        if ((state == SearchState.LOCATION_SEARCHING_SUCCESS ||
                state == SearchState.LOCATION_SEARCHING_UNKNOWN)
                        && ((TextInputEditText) ((TextInput) ((ListSheetBinding) binding.sheet).logo).binding.editText)
                                .length() < 3) {
            state = SearchState.LOCATION_SEARCHING_EMPTY;
        }

        switch (state) {
            // The list is left as it is while a search is running.
            case LOCATION_SEARCHING_ONGOING:
                break;
            case LOCATION_SEARCHING_EMPTY:
                // Requires host to be set and to be a PostOfficeMapFragment; otherwise this
                // throws. Pushing the stored history items to the view model refreshes the history
                // shown by searchAdapter.
                PostOfficeMapFragment fragment = (PostOfficeMapFragment) host;
                PostOfficeMapViewModel viewModel = fragment.viewModel;
                ArrayList<SearchResult> historyItems = viewModel.historyStore.items;
                viewModel.searchHistoryItems.setValue(historyItems);

                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setAdapter(searchAdapter);
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(VISIBLE);
                ((TextView) ((ListSheetBinding) binding.sheet).container).setVisibility(GONE);
                break;
            case LOCATION_SEARCHING_SUCCESS:
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setAdapter(resultsAdapter);
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(VISIBLE);
                ((TextView) ((ListSheetBinding) binding.sheet).container).setVisibility(GONE);
                break;
            case LOCATION_SEARCHING_UNKNOWN:
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(GONE);
                ((TextView) ((ListSheetBinding) binding.sheet).container).setVisibility(VISIBLE);
                break;
            // Both selection states log the same view and show historyAdapter.
            case LOCATION_RESULT_SELECTED_FROM_HISTORIC:
            case LOCATION_RESULT_SELECTED:
                AnalyticsTracker.trackViewWithChapter2("popin_liste_BP", "mode_de_verification", "choix_du_BP");
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setAdapter(historyAdapter);
                ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(VISIBLE);
                ((TextView) ((ListSheetBinding) binding.sheet).container).setVisibility(GONE);
                break;
        }
    }

    /**
     * Displays a post office information panel.
     */
    public final void showPostOffice(PostOffice postOffice) {
        // Removes the marker left by an earlier selection before adding the new one.
        if (pendingRequest != null) {
            try {
                pendingRequest.delegate.remove();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        AnalyticsTracker.trackTouchWithChapters("choix_liste_BP", "mode_de_verification", "choix_du_BP");
        ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).setPostOffice(postOffice);
        ((TextInput) ((ListSheetBinding) binding.sheet).logo).setVisibility(View.GONE);
        ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(View.GONE);
        ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).setVisibility(View.VISIBLE);
        AnalyticsTracker.trackViewWithChapter2("popin_info_BP", "mode_de_verification", "choix_du_BP");
        ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).binding.actions.setVisibility(VISIBLE);

        bottomSheet.D(6);
        hasSelection = true;

        MapController map = this.mapFactory;
        MarkerSpec request = new MarkerSpec();
        request.position(postOffice.getLatLng());
        request.icon = IconFactory.create(getContext(), R.drawable.lb_ic_postbox_bold_24);
        // mapFactory is null until onMapReady has run, so selecting before the map is ready
        // throws.
        pendingRequest = map.addMarker(request);

        // The follow-up runs 600 ms later through this view's message queue, on the UI thread.
        this.postDelayed(new DispatchRunnable2(9, this, postOffice), 600L);
    }

    /**
     * Hides the post office panel.
     */
    public final void hidePostOfficeDetails() {
        AnalyticsTracker.trackTouchWithChapters("back_info_BP", "mode_de_verification", "choix_du_BP");
        ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).setVisibility(View.GONE);
        ((PostOfficeView) ((ListSheetBinding) binding.sheet).title).binding.actions.setVisibility(GONE);
        ((TextInput) ((ListSheetBinding) binding.sheet).logo).setVisibility(View.VISIBLE);
        ((RecyclerView) ((ListSheetBinding) binding.sheet).bulletPoint).setVisibility(View.VISIBLE);
        hasSelection = false;

        // Only the marker is removed; pendingRequest keeps its reference.
        if (pendingRequest != null) {
            try {
                pendingRequest.delegate.remove();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

    }

    public final void showResults(List<SearchResult> results) {
        int resultCount = 0;

        // A null or empty list swaps in a fresh empty list, so old results never stay visible, and
        // it announces 0.
        if (results == null || results.isEmpty()) {

            resultsAdapter.items = new ArrayList<>();
            resultsAdapter.refresh();
            updateListState(SearchState.LOCATION_SEARCHING_UNKNOWN);

        } else {

            resultCount = results.size();
            // For results, the state switches before the adapter receives the new items.
            updateListState(SearchState.LOCATION_SEARCHING_SUCCESS);
            resultsAdapter.items = results;
            resultsAdapter.refresh();

        }

        announceResultCount(resultCount);
    }

    @Override
    public final void onMapReady(MapController map) {

        // Observers are registered only if a host is already set when the map becomes ready. They
        // are bound to the fragment's view lifecycle, which must exist at this point, and they
        // stop when that view is destroyed.
        Host currentHost = this.host;
        if (currentHost != null) {
            PostOfficeMapFragment fragment = (PostOfficeMapFragment) currentHost;
            fragment.viewModel.postOffices.observe(fragment.getViewLifecycleOwner(),
                    new PostOfficesObserver(fragment, fragment, fragment.viewModel));
            fragment.viewModel.selectedPostOffice.observe(fragment.getViewLifecycleOwner(),
                    new SelectionObserver(fragment));
            fragment.viewModel.events.observe(fragment.getViewLifecycleOwner(),
                    new FragmentEventObserver(0, fragment));
        }

        mapFactory = map;
        DelegateHolder ui;
        try {
            // The UI settings holder is created once and then cached on the controller.
            if (mapFactory.uiSettings == null) mapFactory.uiSettings = new DelegateHolder(3, mapFactory.delegate.getUiSettings());
            ui = mapFactory.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            ((UiSettingsDelegate) ui.delegate).applySettings();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        MapDelegate delegate = mapFactory.delegate;
        // The map's bottom inset follows the sheet's peek height.
        int maxLevel = bottomSheet.getPeekHeight();
        try {
            delegate.applyBottomInset(maxLevel);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        this.clusterManager = new ClusterController<>(getContext(), mapFactory);
        ClusterRendererBase<PostOfficeClusterItem> renderer =
                new PostOfficeClusterRenderer(getContext(), mapFactory, this.clusterManager);

        // Swap in the custom renderer, detaching the listeners of the previous one
        ClusterController<PostOfficeClusterItem> manager = this.clusterManager;
        ((ClusterRendererBase) manager.renderer).clusterItemClickListener = null;
        // Clearing the markers and the old renderer's listeners keeps the replaced renderer from
        // receiving events after the swap.
        manager.clusterMarkers.clear();
        manager.markers.clear();
        ClusterController previousController = ((ClusterRendererBase) manager.renderer).controller;
        MarkerRegistry.Group previousMarkers = previousController.markers;
        previousMarkers.infoWindowListener = null;
        previousMarkers.clickListener = null;
        previousMarkers.dragListener = null;
        MarkerRegistry.Group previousClusterMarkers = previousController.clusterMarkers;
        previousClusterMarkers.infoWindowListener = null;
        previousClusterMarkers.clickListener = null;
        previousClusterMarkers.dragListener = null;
        manager.renderer = renderer;
        // The renderer is attached only after it is installed. Its item click listener is then
        // re-linked, and recluster() redraws with it.
        renderer.attach();
        ClusterItemRenderer<PostOfficeClusterItem> newRenderer = manager.renderer;
        ((ClusterRendererBase) newRenderer).clusterItemClickListener = manager.itemClickListener;
        manager.recluster();

        MapController delegateListener = mapFactory;
        ClusterController<PostOfficeClusterItem> clustersListener = this.clusterManager;
        MapDelegate providerDelegate = delegateListener.delegate;
        try {

            // Camera idle events are routed to the cluster controller; a null controller clears
            // the listener instead.
            if (clustersListener == null) {
                providerDelegate.setCameraIdleListener(null);
            } else {
                providerDelegate.setCameraIdleListener(new CameraIdleListenerWrapper(clustersListener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Set after the swap, because the renderer keeps its own copy of the controller's
        // listener.
        clusterManager.itemClickListener = new TaskDispatcher2(24, this);
        ((ClusterRendererBase) clusterManager.renderer).clusterItemClickListener = clusterManager.itemClickListener;

        MapController delegateClusters = mapFactory;
        MapClickHandler listener = new MapClickHandler(this);
        MapDelegate clustersDelegate = delegateClusters.delegate;

        try {
            clustersDelegate.setMapClickListener(new MapClickListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        MapController delegateCenter = mapFactory;
        LatLngBounds bounds = MapBounds.DEFAULT;
        LatLng sw = bounds.southwest;
        // Centre of MapBounds.DEFAULT: the latitudes are averaged. If west > east, the box crosses
        // ±180°, so east is shifted by 360 first. For example, west 170 and east -170 give (190 +
        // 170) / 2 = 180. LatLng normalises longitude into [-180, 180).
        double centerLat = (sw.latitude + bounds.northeast.latitude) / 2.0;
        double west = sw.longitude;
        double east = bounds.northeast.longitude;
        boolean crossesAntiMeridian = !(west <= east);
        double centerLong = ((crossesAntiMeridian ? east + 360.0 : east) + west) / 2.0;
        LatLng center = new LatLng(centerLat, centerLong);
        // A fixed zoom level of 5, applied with an immediate camera move rather than an animation.
        double centerZoom = 5.0;
        final CameraUpdateDelegate subject;
        try {
            CameraUpdateFactoryDelegate factory = CameraUpdates.factoryDelegate;
            // The camera update factory must be initialised before the map is used, or this check
            // fails.
            kotlin.jvm.internal.Intrinsics.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            subject = factory.newLatLngZoom(center, (float) centerZoom);
            java.util.Objects.requireNonNull(subject);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MapDelegate factoryDelegateCallback = delegateCenter.delegate;

        try {
            factoryDelegateCallback.moveCamera(subject);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public enum SearchState {
        LOCATION_RESULT_SELECTED,
        LOCATION_RESULT_SELECTED_FROM_HISTORIC,
        LOCATION_SEARCHING_EMPTY,
        LOCATION_SEARCHING_ONGOING,
        LOCATION_SEARCHING_SUCCESS,
        LOCATION_SEARCHING_UNKNOWN,
    }

    // Declares no methods; the view casts it to PostOfficeMapFragment.
    public interface Host {}
}
