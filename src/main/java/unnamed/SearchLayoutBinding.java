package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;

/** The views of layout_search_bp: the map, its back button and the bottom sheet. */
public final class SearchLayoutBinding {
    public final CoordinatorLayout root;
    public final ImageButton backButton;
    public final ListSheetBinding sheet;
    public final MapView mapView;
    public final FrameLayout sheetContainer;

    public SearchLayoutBinding(CoordinatorLayout root, ImageButton backButton, ListSheetBinding sheet, MapView mapView, FrameLayout sheetContainer) {
        this.root = root;
        this.backButton = backButton;
        this.sheet = sheet;
        this.mapView = mapView;
        this.sheetContainer = sheetContainer;
    }
}
