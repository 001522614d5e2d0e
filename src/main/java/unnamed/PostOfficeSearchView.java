/*
 * Builds a post office picker from an inflated layout that has a map and a bottom sheet holding a
 * search input, a list and a detail panel. applyStyle binds every view, builds the two list
 * adapters and asks for the map, so it must run before any other method here. Once the map is
 * ready, onMapReady sets up marker clustering and centres the camera. If a host is already set, it
 * also observes the host fragment's view model: loaded offices fill the map, and a sorted list
 * fills the nearest-offices adapter. Search text of three or more characters starts a background
 * search, and onSearchResult shows the matches or an error. Tapping a list row or a map marker
 * opens the detail panel with its own marker, and closing the panel brings the list back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A view for searching and selecting post offices on a map.
 */
@SuppressLint({"ViewConstructor"})
public final class PostOfficeSearchView extends StyleableView implements OnMapReadyCallback {

    // Built with onSearchTextChanged as the callback it calls with the search text.
    public final SearchTextWatcher mapPresenter;
    public final AnalyticsTracker analyticsHelper;
    // Set from outside this class. onOfficesLoaded, onSearchTextChanged and onSearchResult cast it
    // to PostOfficeMapFragment, so any other Host implementation fails with a ClassCastException
    // there.
    public Host host;
    // Assigned in applyStyle. Every method that touches a view reads it.
    public SearchLayoutBinding binding;
    /** The offices nearest the map's centre; resultsAdapter holds those matching the search. */
    public ResultsAdapter searchAdapter;
    public ResultsAdapter resultsAdapter;
    public BottomSheetBehavior<FrameLayout> bottomSheet;
    // True while the detail panel is shown. showPostOffice sets it and hidePostOfficeDetails
    // clears it.
    public boolean hasSelection = false;
    // The last text given to onSearchTextChanged, stored untrimmed.
    public String searchText = "";
    // The marker of the office shown in the detail panel. It is removed before another is added
    // and when the panel closes, so at most one such marker is on the map.
    public Marker pendingRequest;
    /** Marks the address picked in the search; the map centres on it. */
    public Marker locationMarker;
    // Null until onMapReady runs. showPostOffice uses it without a null check, so it needs the map
    // to be ready.
    public GoogleMap mapFactory;
    // Created in onMapReady. onOfficesLoaded fills it, so loaded offices must arrive after the map
    // is ready.
    public ClusterManager<PostOfficeClusterItem> clusterManager;
    public LatLng mapCenter;

    public PostOfficeSearchView(final Context context, AnalyticsTracker analyticsHelper) {
        super(context, null);
        mapPresenter = new SearchTextWatcher(this, this::onSearchTextChanged);
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with attachToRoot false, so the root is added to this view only after every
        // required child has been found.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_bp, this, false);
        // missingId always holds the ID being looked up at that moment. A failed lookup breaks out
        // of the block, and the throw after it names that ID. For example, a layout without
        // sheet_container ends with an exception naming sheet_container.
        int missingId = R.id.btn_back;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_back);
        lookup:
        {
            if (closeButton == null) {
                break lookup;
            }
            missingId = R.id.post_office_search_view_id;
            View sheetView = ViewBindings.findChildViewById(view, R.id.post_office_search_view_id);
            if (sheetView == null) {
                break lookup;
            }
            int missingSheetId = R.id.post_office_view;
            // The inner block covers the children of the sheet and records the ID it is looking
            // for in missingSheetId. A break from it reaches the throw that resolves the name
            // through the sheet view's resources. The map and container lookups inside it break
            // out of the outer block instead, so they report through missingId.
            sheetLookup:
            {
                PostOfficeView postOfficeView = (PostOfficeView) ViewBindings.findChildViewById(sheetView, R.id.post_office_view);
                if (postOfficeView == null) {
                    break sheetLookup;
                }
                missingSheetId = R.id.text_view_2;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(sheetView, R.id.text_view_2);
                if (progressBar == null) {
                    break sheetLookup;
                }
                missingSheetId = R.id.list_2;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(sheetView, R.id.list_2);
                if (list == null) {
                    break sheetLookup;
                }
                missingSheetId = R.id.scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(sheetView, R.id.scroll_view);
                if (scrollView == null) {
                    break sheetLookup;
                }
                missingSheetId = R.id.search_input;
                TextInput searchInput = (TextInput) ViewBindings.findChildViewById(sheetView, R.id.search_input);
                if (searchInput == null) {
                    break sheetLookup;
                }
                missingSheetId = R.id.empty_view;
                TextView emptyView = (TextView) ViewBindings.findChildViewById(sheetView, R.id.empty_view);
                if (emptyView == null) {
                    break sheetLookup;
                }
                // The sheet's root view is itself the BottomDialogTemplate. Any other type throws
                // a ClassCastException.
                BottomDialogTemplate template = (BottomDialogTemplate) sheetView;
                ListSheetBinding sheet = new ListSheetBinding(template, postOfficeView, progressBar, list, scrollView, searchInput, emptyView);
                missingId = R.id.my_identity_icon_view;
                MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.my_identity_icon_view);
                if (mapView == null) {
                    break lookup;
                }
                missingId = R.id.sheet_container;
                FrameLayout sheetContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sheet_container);
                if (sheetContainer == null) {
                    break lookup;
                }
                CoordinatorLayout root = (CoordinatorLayout) view;
                binding = new SearchLayoutBinding(root, closeButton, sheet, mapView, sheetContainer);
                this.addView(root);

                // The map calls onMapReady once it exists. onMapReady reads bottomSheet, which is
                // assigned below; the map never calls back before this method returns.
                binding.mapView.getMapAsync(this);

                // BottomSheetBehavior.from throws if the container is not a direct child of a
                // CoordinatorLayout with a bottom sheet behaviour set.
                bottomSheet = BottomSheetBehavior.from(binding.sheetContainer);
                bottomSheet.addBottomSheetCallback(new MapSheetCallback(this));

                // A tap on an office of either list shows its details.
                searchAdapter = new ResultsAdapter(this::showPostOffice);
                resultsAdapter = new ResultsAdapter(this::showPostOffice);

                // Nested scrolling is turned off because the list sits inside the
                // NestedScrollView, which does the scrolling.
                binding.sheet.list.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.sheet.list.setNestedScrollingEnabled(false);
                binding.sheet.postOfficeView.binding.closeButton.setOnClickListener(
                        v -> hidePostOfficeDetails());
                // A tap in the text field opens the sheet fully, so the results have room.
                binding.sheet.searchInput.getEditText()
                        .setOnClickListener(v -> bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED));
                binding.sheet.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
                return;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(sheetView.getResources().getResourceName(missingSheetId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    // With 3 results, the plural string is chosen for 3 and 3 is also passed as its format
    // argument. A count of 0 or less gives the no-results string instead.
    public final void announceResultCount(int resultCount) {
        final String announcement =
                (resultCount > 0)
                        ? this.getResources()
                        .getQuantityString(R.plurals.lb_post_office_search_result_count, resultCount, resultCount)
                        : this.getResources().getString(R.string.lb_post_office_search_no_results);

        binding.sheet.list.announceForAccessibility(announcement);
    }

    // --- Show / hide functions

    public final void updateListState(SearchState state) {
        // Results or a no-match answer that arrive after the text was cut below three characters
        // fall back to the nearest offices. This check uses the untrimmed length of the text
        // field, while onSearchTextChanged trims first: " ab" counts as 3 here but as 2 there.
        if ((state == SearchState.LOCATION_SEARCHING_SUCCESS ||
                state == SearchState.LOCATION_SEARCHING_UNKNOWN)
                        && binding.sheet.searchInput.getEditText()
                                .length() < 3) {
            state = SearchState.LOCATION_SEARCHING_EMPTY;
        }

        switch (state) {
            // While a search runs, the list keeps whichever adapter it had until the answer comes.
            case LOCATION_SEARCHING_ONGOING:
                break;
            case LOCATION_SEARCHING_EMPTY:
                binding.sheet.list.setAdapter(searchAdapter);
                binding.sheet.list.setVisibility(VISIBLE);
                binding.sheet.emptyView.setVisibility(GONE);
                break;
            case LOCATION_SEARCHING_SUCCESS:
                binding.sheet.list.setAdapter(resultsAdapter);
                binding.sheet.list.setVisibility(VISIBLE);
                binding.sheet.emptyView.setVisibility(GONE);
                break;
            // No matches: the list is hidden and the empty text is shown instead.
            case LOCATION_SEARCHING_UNKNOWN:
                binding.sheet.list.setVisibility(GONE);
                binding.sheet.emptyView.setVisibility(VISIBLE);
                break;
            // Both selection states log the same view and show the offices nearest the place.
            case LOCATION_RESULT_SELECTED_FROM_HISTORIC:
            case LOCATION_RESULT_SELECTED:
                AnalyticsTracker.trackViewWithChapter2("popin_liste_BP", "mode_de_verification", "choix_du_BP");
                binding.sheet.list.setAdapter(searchAdapter);
                binding.sheet.list.setVisibility(VISIBLE);
                binding.sheet.emptyView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Displays a post office information panel.
     */
    public final void showPostOffice(PostOffice postOffice) {
        // The earlier office's marker is removed first, so only one detail marker is on the map.
        if (pendingRequest != null) {
            pendingRequest.remove();
        }
        AnalyticsTracker.trackTouchWithChapters("choix_liste_BP", "mode_de_verification", "choix_du_BP");
        binding.sheet.postOfficeView.setPostOffice(postOffice);
        binding.sheet.searchInput.setVisibility(View.GONE);
        binding.sheet.list.setVisibility(View.GONE);
        binding.sheet.postOfficeView.setVisibility(View.VISIBLE);
        AnalyticsTracker.trackViewWithChapter2("popin_info_BP", "mode_de_verification", "choix_du_BP");
        binding.sheet.postOfficeView.binding.message.setVisibility(VISIBLE);

        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED. The sheet rises halfway so the map stays
        // visible above the panel.
        bottomSheet.setState(6);
        hasSelection = true;

        GoogleMap map = this.mapFactory;
        MarkerOptions request = new MarkerOptions();
        request.position(postOffice.getLatLng());
        request.icon(IconFactory.create(getContext(), R.drawable.lb_ic_postbox_bold_24));
        // The new marker is drawn with the post box icon at the office's position.
        pendingRequest = map.addMarker(request);

        // The follow-up runs 600 ms later through this view's message queue, on the UI thread.
        // It centres the map on the office once the sheet has moved.
        this.postDelayed(() -> mapFactory.animateCamera(CameraUpdateFactory.newLatLng(postOffice.getLatLng())), 600L);
    }

    /**
     * Hides the post office panel.
     */
    public final void hidePostOfficeDetails() {
        // Only the panel's views and the marker change here. The sheet's state, the camera and the
        // list's adapter stay as they were.
        AnalyticsTracker.trackTouchWithChapters("back_info_BP", "mode_de_verification", "choix_du_BP");
        binding.sheet.postOfficeView.setVisibility(View.GONE);
        binding.sheet.postOfficeView.binding.message.setVisibility(GONE);
        binding.sheet.searchInput.setVisibility(View.VISIBLE);
        binding.sheet.list.setVisibility(View.VISIBLE);
        hasSelection = false;

        if (pendingRequest != null) {
            pendingRequest.remove();
        }

    }

    // Null or empty results clear the results adapter and pass UNKNOWN, which updateListState may
    // still turn into EMPTY for short text. In every case the count is announced, for example 0
    // for null and 4 for four offices.
    public final void showResults(List<PostOffice> results) {
        int resultCount = 0;

        if (results == null || results.isEmpty()) {

            // A fresh empty list ensures that old matches cannot reappear when this adapter is
            // shown again.
            resultsAdapter.items = new ArrayList<>();
            resultsAdapter.refresh();
            updateListState(SearchState.LOCATION_SEARCHING_UNKNOWN);

        } else {

            resultCount = results.size();
            updateListState(SearchState.LOCATION_SEARCHING_SUCCESS);
            resultsAdapter.items = results;
            resultsAdapter.refresh();

        }

        announceResultCount(resultCount);
    }

    @Override
    public final void onMapReady(GoogleMap map) {

        // Stored first, since showPostOffice and its delayed camera move read this field.
        mapFactory = map;
        map.getUiSettings().setMapToolbarEnabled(false);
        // The bottom padding equals the sheet's peek height, so the map's controls and its centre
        // point sit above the collapsed sheet. This line reads bottomSheet, which applyStyle sets.
        map.setPadding(0, 0, 0, bottomSheet.getPeekHeight());

        this.clusterManager = new ClusterManager<>(getContext(), map);
        // The custom renderer draws the post box icon; the item click listener is set on the
        // manager, which hands it to its renderer.
        clusterManager.setRenderer(new PostOfficeClusterRenderer(getContext(), map, this.clusterManager));
        // Camera idle events recluster the markers after each pan or zoom.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        // Returning true marks the click on an office's marker as handled after its details open.
        clusterManager.setOnClusterItemClickListener(item -> {
            showPostOffice(item.postOffice);
            return true;
        });

        // The start view comes from the fixed default bounds, not from any office or user
        // position.
        LatLngBounds bounds = MapBounds.DEFAULT;
        // A fixed zoom level of 5 around the centre of the default bounds (LatLngBounds handles a
        // box across the antimeridian), applied with an immediate camera move.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 5.0f));

        // Observers are registered only if a host is already set when the map becomes ready, and
        // once the cluster manager exists: offices already loaded are drawn at once. They
        // are bound to the fragment's view lifecycle, which must exist at this point, and they
        // stop when that view is destroyed.
        Host currentHost = this.host;
        if (currentHost != null) {
            // The cast fails for any Host that is not a PostOfficeMapFragment.
            PostOfficeMapFragment fragment = (PostOfficeMapFragment) currentHost;
            fragment.viewModel.loadingEvent.observe(fragment.getViewLifecycleOwner(), this::onOfficesLoaded);
            fragment.viewModel.officesState.observe(fragment.getViewLifecycleOwner(), this::showNearestOffices);
            // The third observer is a MapReadyCallback built with 0 and this view.
            fragment.viewModel.locationState.observe(fragment.getViewLifecycleOwner(), new MapReadyCallback(0, this));
        }
    }

    /** Every office goes on the map, and the list shows those nearest the map's centre. */
    @SuppressWarnings("unchecked")
    public final void onOfficesLoaded(Response response) {
        // A null response changes nothing. LOADING shows the progress bar and stops there, and
        // every other status hides the bar.
        if (response == null) {
            return;
        }
        binding.sheet.progressBar.setVisibility(response.status == Response.Status.LOADING ? VISIBLE : GONE);
        if (response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status != Response.Status.SUCCESS) {
            // Statuses other than LOADING and SUCCESS are passed with the host to
            // ModesObserver.showError, and the map keeps its old markers.
            ModesObserver.showError((PostOfficeMapFragment) host, response);
            return;
        }
        // Clearing first means a new load replaces the markers instead of adding to them. The
        // cluster() call then redraws the map with the new items.
        clusterManager.clearItems();
        for (PostOffice postOffice : (List<PostOffice>) response.data) {
            clusterManager.addItem(new PostOfficeClusterItem(postOffice));
        }
        clusterManager.cluster();
        PostOfficeMapViewModel viewModel = ((PostOfficeMapFragment) host).viewModel;
        // Sorting runs on a new thread, off the UI thread, around the centre of the default bounds
        // rather than the current camera position.
        new Thread(() -> viewModel.sortOfficesAround(MapBounds.DEFAULT.getCenter())).start();
    }

    public final void showNearestOffices(List<PostOffice> offices) {
        // The adapter keeps a reference to the given list itself. refresh then redraws the rows.
        searchAdapter.items = offices;
        searchAdapter.refresh();
    }

    /** Three characters or more (trimmed) search the offices; shorter text shows the nearest ones. */
    public final void onSearchTextChanged(String text) {
        searchText = text;
        // For example, " ab " trims to 2 characters and shows the nearest offices, while "abc"
        // starts a search on a new thread using the untrimmed text.
        if (text.trim().length() >= 3) {
            updateListState(SearchState.LOCATION_SEARCHING_ONGOING);
            PostOfficeMapViewModel viewModel = ((PostOfficeMapFragment) host).viewModel;
            new Thread(() -> viewModel.searchOffices(text)).start();
        } else {
            updateListState(SearchState.LOCATION_SEARCHING_EMPTY);
        }
    }

    /** The answer to a search: the matching offices, or the error screens. */
    @SuppressWarnings("unchecked")
    public final void onSearchResult(Response response) {
        // Unlike onOfficesLoaded, LOADING is ignored here and the progress bar does not change.
        if (response == null || response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status == Response.Status.SUCCESS) {
            showResults((List<PostOffice>) response.data);
        } else {
            ModesObserver.showError((PostOfficeMapFragment) host, response);
        }
    }

    // updateListState maps each state to the adapter and the views it shows. The two SELECTED
    // states are handled the same way.
    public enum SearchState {
        LOCATION_RESULT_SELECTED,
        LOCATION_RESULT_SELECTED_FROM_HISTORIC,
        LOCATION_SEARCHING_EMPTY,
        LOCATION_SEARCHING_ONGOING,
        LOCATION_SEARCHING_SUCCESS,
        LOCATION_SEARCHING_UNKNOWN,
    }

    // Carries no methods. The code in this class casts it to PostOfficeMapFragment to reach the
    // view model.
    public interface Host {}
}
