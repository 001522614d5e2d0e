/*
 * Inflates a map, a search field and a bottom sheet whose list swaps between history, address
 * suggestions and an empty message, plus a panel for one selected post office. initView requests
 * the map; onMapReady then attaches the fragment's view model observers, sets up marker clustering
 * and centres the camera. Search focus, search state and selection move the bottom sheet and
 * toggle visibilities, while postOfficeSelected records whether the detail panel is open. The view
 * relies on listener being the hosting PostOfficeMapFragment, casting it wherever it needs the
 * view model.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.AddressSearchAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AddressSuggestion;
import unnamed.AnalyticsTracker;
import unnamed.BaseComponentView;
import unnamed.BottomSheetCallback;
import unnamed.CameraListener;
import unnamed.CameraListenerWrapper;
import unnamed.CameraUpdates;
import unnamed.ClusterManager;
import unnamed.ClusterRenderer;
import unnamed.FragmentObserver;
import unnamed.IconFactory;
import unnamed.IterableObserverMap;
import unnamed.KeyboardUtils;
import unnamed.LatLngBoundsConstants;
import unnamed.LiveDataObserver;
import unnamed.MapHandle;
import unnamed.MapOverlay;
import unnamed.MapReadyCallback;
import unnamed.MapReadyListener;
import unnamed.MapUiSettings;
import unnamed.MapViewDelegateWrapper;
import unnamed.MapViewLifecycleHelper;
import unnamed.MarkerRegistry;
import unnamed.PostOffice;
import unnamed.PostOfficeCallback;
import unnamed.PostOfficeClusterRenderer;
import unnamed.PostOfficeItem;
import unnamed.PostOfficeMapViewModel;
import unnamed.PostOfficeMarker;
import unnamed.ResultObserver;
import unnamed.SearchStateObserver;
import unnamed.SearchTextWatcher;
import unnamed.SelectPostOfficeRunnable;
import unnamed.UiSettingsDelegate;

/**
 * View containing the map in which users can see post offices.
 */
@SuppressLint("ViewConstructor")
public class PostOfficeMapView extends BaseComponentView implements MapReadyListener {

    @BindView public MapView mapView;
    @BindView public PostOfficeView postOfficeView;
    @BindView public TextInput tiResearch;
    @BindView public EditText etAddressResearch;
    @BindView public FrameLayout standardBottomSheet;
    @BindView public RecyclerView recyclerView;
    @BindView public TextView tvEmptyAddressResult;
    @BindView public Message msgFindRouteButton;

    /**
     * Must be the hosting PostOfficeMapFragment: onMapReady, the focus handler and setSearchState
     * cast it to reach the view model.
     */
    public PostOfficeMapListener listener;

    public AddressSearchAdapter searchAdapter;

    /**
     * True while the detail panel is shown. selectPostOffice sets it, the panel's back button
     * clears it, and the fragment's back callback reads it to decide whether to close the panel or
     * leave.
     */
    public boolean postOfficeSelected = false;

    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Set in onMapReady; it is the map that markers and camera moves go to.
     */
    public MapHandle googleMap;

    /**
     * Marker of the currently selected office. It is removed before a new one is added and when
     * the panel closes, so this field never leaves more than one highlight marker on the map.
     */
    public MapOverlay currentOverlay;
    public MapOverlay secondaryOverlay;

    public ResultAdapter resultAdapter;

    public HistoricAdapter historicAdapter;

    /**
     * Text written back into the field each time it regains focus. It starts empty, so the first
     * focus shows the history list.
     */
    public String researchText = "";

    public static final int DEFAULT_VALUE = 0;
    public ClusterManager<PostOfficeItem> clusterManager;
    public LatLng selectedLocation;

    /**
     * Added when the search field gains focus and removed when it loses focus, so typing is only
     * watched while the field is focused.
     */
    public TextWatcher researchTextWatcher = new SearchTextWatcher(this, new PostOfficeCallback(this, 3));

    public AnalyticsTracker tracker;

    public interface PostOfficeMapListener {}

    public PostOfficeMapView(@NonNull Context context, @NonNull AnalyticsTracker tracker) {
        super(context, null);
        this.tracker = tracker;
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Inflates and binds first, so mapView and standardBottomSheet are set before the map and
        // sheet code below uses them.
        inflate(context, R.layout.component_view_map_post_office, this);
        ButterKnife.bind(this, this);
        MapView mapView = this.mapView;
        Objects.requireNonNull(mapView);
        // Throws unless called on the main thread, as getMapAsync requires.
        Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
        Preconditions.checkNotNull(this, "callback must not be null.");
        MapViewLifecycleHelper lifecycleHelper = mapView.p;
        MapViewDelegateWrapper delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // With a live delegate, the map is requested now and onMapReady follows through
                // MapReadyCallback; otherwise this view is added to the helper's pending callbacks
                // instead.
                delegate.mapViewDelegate.getMapAsync(new MapReadyCallback(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            lifecycleHelper.pendingCallbacks.add(this);
        }
        bottomSheetBehavior = BottomSheetBehavior.from(standardBottomSheet);
        BottomSheetCallback bottomSheetCallback = new BottomSheetCallback(this);
        // Adds the bottom sheet callback only when an equal one is not already registered, which
        // avoids duplicate callbacks.
        if (!bottomSheetBehavior.P.contains(bottomSheetCallback)) {
            bottomSheetBehavior.P.add(bottomSheetCallback);
        }
        // Each adapter and the search listener get a PostOfficeCallback bound to this view with a
        // different index: 0, 4 and 1.
        historicAdapter = new HistoricAdapter(new PostOfficeCallback(this, 0));
        searchAdapter = new AddressSearchAdapter();
        searchAdapter.searchListener = new PostOfficeCallback(this, 4);
        resultAdapter = new ResultAdapter(new PostOfficeCallback(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onMapReady(MapHandle map) {
        // The fragment's observers are attached only here, once a map exists, and only if a
        // listener has already been set.
        if (listener != null) {
            PostOfficeMapFragment mapFragment = (PostOfficeMapFragment) this.listener;
            mapFragment.viewModel.loadingState.observe(mapFragment.getViewLifecycleOwner(), new SearchStateObserver(mapFragment, mapFragment, mapFragment.viewModel));
            mapFragment.viewModel.postOffices.observe(mapFragment.getViewLifecycleOwner(), new FragmentObserver(mapFragment, 0));
            mapFragment.viewModel.selectedLocation.observe(mapFragment.getViewLifecycleOwner(), new FragmentObserver(mapFragment, 1));
        }
        googleMap = map;
        MapUiSettings uiSettings;
        try {
            // UI settings are fetched from the delegate once and cached on the map handle; later
            // calls reuse the cached object.
            if (map.uiSettings == null) {
                map.uiSettings = new MapUiSettings(map.delegate.getUiSettings());
            }
            uiSettings = map.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        Objects.requireNonNull(uiSettings);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((UiSettingsDelegate) uiSettings.delegate).setToolbarEnabled(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        int bottomPadding = bottomSheetBehavior.e ? -1 : bottomSheetBehavior.d;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.delegate.setPadding(0, 0, 0, bottomPadding);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        clusterManager = new ClusterManager<>(getContext(), googleMap);
        ClusterRenderer<PostOfficeItem> clusterRenderer = new PostOfficeClusterRenderer(getContext(), googleMap, clusterManager);
        // Swap in the post office renderer after detaching the listeners of the previous one
        ClusterManager<PostOfficeItem> clusterManager2 = clusterManager;
        // The old renderer's listeners and the marker collections' listeners are cleared before
        // replacement, so it stops reacting to marker events once the new renderer takes over.
        ClusterRenderer oldRenderer = (ClusterRenderer) clusterManager2.renderer;
        oldRenderer.clickListener = null;
        oldRenderer.itemClickListener = null;
        clusterManager2.clusterMarkers.clear();
        clusterManager2.markers.clear();
        ClusterManager rendererManager = ((ClusterRenderer) clusterManager2.renderer).clusterManager;
        MarkerRegistry.Collection markers = rendererManager.markers;
        markers.infoWindowListener = null;
        markers.clickListener = null;
        markers.dragListener = null;
        MarkerRegistry.Collection clusterMarkers = rendererManager.clusterMarkers;
        clusterMarkers.infoWindowListener = null;
        clusterMarkers.clickListener = null;
        clusterMarkers.dragListener = null;
        clusterManager2.renderer = clusterRenderer;
        // onAdd runs after the renderer is installed. The manager's current item click listener is
        // then copied onto it, so item clicks keep reaching a handler.
        clusterRenderer.onAdd();
        ClusterRenderer newRenderer = (ClusterRenderer) clusterManager2.renderer;
        newRenderer.clickListener = null;
        newRenderer.infoWindowClickListener = null;
        newRenderer.infoWindowLongClickListener = null;
        newRenderer.itemClickListener = clusterManager2.itemClickListener;
        newRenderer.itemInfoWindowClickListener = null;
        newRenderer.itemInfoWindowLongClickListener = null;
        // Re-clusters the items so they are drawn by the new renderer.
        clusterManager2.cluster();
        googleMap.setCameraIdleListener(clusterManager);
        ClusterManager<PostOfficeItem> clusterManager3 = clusterManager;
        PostOfficeCallback postOfficeCallback = new PostOfficeCallback(this, 2);
        // The same callback is set on both the manager and the renderer, because the renderer only
        // received the manager's earlier listener above.
        clusterManager3.itemClickListener = postOfficeCallback;
        ((ClusterRenderer) clusterManager3.renderer).itemClickListener = postOfficeCallback;
        MapHandle cameraMap = googleMap;
        CameraListener cameraListener = new CameraListener(this);
        Objects.requireNonNull(cameraMap);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            cameraMap.delegate.setOnCameraMoveListener(new CameraListenerWrapper(cameraListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Centre the camera on the default bounds, also when they cross the antimeridian
        MapHandle startMap = googleMap;
        LatLngBounds bounds = LatLngBoundsConstants.DEFAULT_BOUNDS;
        LatLng southwest = bounds.southwest;
        double southLatitude = southwest.latitude;
        LatLng northeast = bounds.northeast;
        double centerLatitude = (southLatitude + northeast.latitude) / 2.0;
        double eastLongitude = northeast.longitude;
        double westLongitude = southwest.longitude;
        // For bounds with west 170 and east -170, the east edge becomes 190 and the centre
        // longitude 180. For west -5 and east 10, nothing is adjusted and the centre is 2.5.
        // Latitude is the plain mean of south and north.
        double adjustedEastLongitude = !(westLongitude <= eastLongitude) ? eastLongitude + 360.0 : eastLongitude;
        startMap.moveCamera(CameraUpdates.newLatLngZoom(new LatLng(centerLatitude, (adjustedEastLongitude + westLongitude) / 2.0), 5.0F));
    }

    @OnFocusChange(R.id.tiResearch)
    public void onTiResearchFocusChange(boolean hasFocus) {
        // Losing focus undoes what gaining focus set up: the fragment's search-results observers
        // and the text watcher are removed, so each later focus gain adds them afresh.
        if (!hasFocus) {
            PostOfficeMapFragment mapFragment = (PostOfficeMapFragment) this.listener;
            LiveData searchResults = mapFragment.viewModel.searchResults;
            Objects.requireNonNull(searchResults);
            // Removes every search results observer attached to the fragment
            LiveData.assertMainThread("removeObservers");
            Iterator iterator = searchResults.b.iterator();
            while (true) {
                IterableObserverMap.MapIterator entries = (IterableObserverMap.MapIterator) iterator;
                if (!entries.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                if (((LiveData.ObserverWrapper) entry.getValue()).isAttachedTo(mapFragment.getViewLifecycleOwner())) {
                    // Only observers owned by this fragment's view are removed; others on the same
                    // LiveData stay.
                    searchResults.removeObserver((LiveDataObserver) entry.getKey());
                }
            }
            tiResearch.getEditText().removeTextChangedListener(this.researchTextWatcher);
            return;
        }
        // setState(3) is the Material bottom sheet's expanded state.
        bottomSheetBehavior.setState(3);
        tiResearch.setValue(researchText);
        // The kept text is restored and the list is picked from its length: fewer than three
        // chars give EMPTY (the history), three or more give SUCCESS (the search results).
        if (!hasMinimumLength(researchText.length())) {
            setSearchState(LocationSearchState.LOCATION_SEARCHING_EMPTY);
        } else {
            setSearchState(LocationSearchState.LOCATION_SEARCHING_SUCCESS);
        }
        PostOfficeMapFragment mapFragment = (PostOfficeMapFragment) this.listener;
        // A new ResultObserver is created on every focus gain; the removal on focus loss keeps
        // them from piling up.
        mapFragment.viewModel.searchResults.observe(mapFragment.getViewLifecycleOwner(), new ResultObserver(mapFragment, mapFragment.postOfficeMapView, mapFragment.viewModel));
        tiResearch.getEditText().addTextChangedListener(this.researchTextWatcher);
        KeyboardUtils.showKeyboard(getContext(), etAddressResearch);
    }

    public final boolean hasMinimumLength(int length) {
        // Three characters is the threshold: a length of 2 gives false, and 3 gives true.
        return length >= 3;
    }

    @OnClick(R.id.etAddressResearch)
    public void onTiResearchClick() {
        tracker.trackSearchClick();
        // Tapping the field expands the sheet even when the field already has focus, a case in
        // which the focus handler does not run again.
        bottomSheetBehavior.setState(3);
    }

    @OnClick(R.id.backButton)
    public void onPostOfficeViewBackButtonClicked() {
        tracker.trackAction("back_info_BP","mode_de_verification", "choix_du_BP");
        postOfficeView.setVisibility(GONE);
        msgFindRouteButton.setVisibility(GONE);
        tiResearch.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
        postOfficeSelected = false;
        MapOverlay mapOverlay = currentOverlay;
        if (mapOverlay != null) {
            mapOverlay.remove();
        }
    }

    public PostOffice getSelectedPostOffice() {
        return postOfficeView.getPostOffice();
    }

    /**
     * SUCCESS and UNKNOWN need at least three typed characters, or setSearchState treats them as
     * EMPTY. The two RESULT_SELECTED values share one branch, and ONGOING has no branch of its own
     * and changes nothing.
     */
    public enum LocationSearchState {
        LOCATION_RESULT_SELECTED,
        LOCATION_RESULT_SELECTED_FROM_HISTORIC,
        LOCATION_SEARCHING_EMPTY,
        LOCATION_SEARCHING_ONGOING,
        LOCATION_SEARCHING_SUCCESS,
        LOCATION_SEARCHING_UNKNOWN
    }

    public final void selectPostOffice(PostOffice postOffice) {
        MapOverlay mapOverlay = currentOverlay;
        if (mapOverlay != null) {
            mapOverlay.remove();
        }
        tracker.trackAction("choix_liste_BP","mode_de_verification", "choix_du_BP");
        postOfficeView.setPostOffice(postOffice);
        tiResearch.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        postOfficeView.setVisibility(VISIBLE);
        tracker.trackDisplay("popin_info_BP","mode_de_verification", "choix_du_BP");
        msgFindRouteButton.setVisibility(VISIBLE);
        // 6 is the Material bottom sheet's half-expanded state.
        bottomSheetBehavior.setState(6);
        postOfficeSelected = true;
        PostOfficeMarker mPostOfficeMarker = new PostOfficeMarker();
        mPostOfficeMarker.setPosition(postOffice.getPosition());
        mPostOfficeMarker.icon = IconFactory.fromDrawable(getContext(), R.drawable.ic_cm_point);
        currentOverlay = googleMap.addMarker(mPostOfficeMarker);
        // SelectPostOfficeRunnable runs 600 ms later through the view's handler, after the marker
        // above is already on the map.
        postDelayed(new SelectPostOfficeRunnable(this, postOffice), 600);
    }

    public final void setSearchState(LocationSearchState searchState) {
        // The check reads the live field length, not researchText. With 2 characters typed,
        // SUCCESS or UNKNOWN becomes EMPTY and the history list shows instead.
        if ((searchState == LocationSearchState.LOCATION_SEARCHING_SUCCESS || searchState == LocationSearchState.LOCATION_SEARCHING_UNKNOWN) && !hasMinimumLength(etAddressResearch.length())) {
            searchState = LocationSearchState.LOCATION_SEARCHING_EMPTY;
        }
        switch (searchState) {
            case LOCATION_RESULT_SELECTED:
            case LOCATION_RESULT_SELECTED_FROM_HISTORIC:
                tracker.trackDisplay("popin_liste_BP", "mode_de_verification", "choix_du_BP");
                recyclerView.setAdapter(resultAdapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmptyAddressResult.setVisibility(GONE);
                return;
            case LOCATION_SEARCHING_EMPTY:
                PostOfficeMapViewModel postOfficeMapViewModel = ((PostOfficeMapFragment) listener).viewModel;
                // The EMPTY branch reloads the history: the repository's addresses are pushed into
                // historicAddresses, which the fragment observes, before the history adapter is
                // attached.
                postOfficeMapViewModel.historicAddresses.setValue(postOfficeMapViewModel.historyRepository.addresses);
                recyclerView.setAdapter(historicAdapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmptyAddressResult.setVisibility(GONE);
                return;
            case LOCATION_SEARCHING_SUCCESS:
                recyclerView.setAdapter(searchAdapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmptyAddressResult.setVisibility(GONE);
                return;
            // Only UNKNOWN shows the empty-result text; every other handled state hides it.
            case LOCATION_SEARCHING_UNKNOWN:
                recyclerView.setVisibility(GONE);
                tvEmptyAddressResult.setVisibility(VISIBLE);
                return;
            default:
                // LOCATION_SEARCHING_ONGOING lands here and leaves the list and the message
                // untouched.
                return;
        }
    }

    /**
     * Updates the UI with the results of an address search.
     *
     * @param result the list of results to display.
     */
    public void showSearchResults(@Nullable List<AddressSuggestion> result) {
        if (result != null && !result.isEmpty()) {
            // The state is switched before the items are set, so the search adapter is attached
            // first and then given the new list.
            setSearchState(LocationSearchState.LOCATION_SEARCHING_SUCCESS);
            searchAdapter.items = result;
            searchAdapter.a_4.b();
        } else {
            // An empty list replaces the old items before UNKNOWN is set. With fewer than three
            // characters typed, UNKNOWN becomes EMPTY and the history shows instead of the empty
            // message.
            searchAdapter.items = new ArrayList<>();
            searchAdapter.a_4.b();
            setSearchState(LocationSearchState.LOCATION_SEARCHING_UNKNOWN);
        }
    }
}
