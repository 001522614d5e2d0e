/*
 * Ties a bottom sheet to the owner's map: while the sheet slides, the map's bottom padding tracks
 * the sheet's top and the camera holds mapCenter. State changes are set again on the sheet.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MapSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final PostOfficeSearchView owner;

    @Override
    public final void onSlide(View view, float slideOffset) {
        // Nothing is done until the owner's map exists.
        if (this.owner.mapFactory == null) {
            return;
        }
        if (this.owner.hasSelection) {
            // With a selection, the opening hours show only past the halfway offset.
            this.owner.binding.sheet.postOfficeView.binding.openingHoursList.setVisibility(slideOffset > 0.5f ? View.VISIBLE : View.GONE);
        }
        GoogleMap map = this.owner.mapFactory;
        int top = this.owner.binding.mapView.getHeight() - this.owner.binding.sheetContainer.getTop();
        map.setPadding(0, 0, 0, top);
        int i = this.owner.bottomSheet.getState();
        // States 1 and 2 are dragging and settling, during which the camera is re-centred.
        if (i == 1 || i == 2) {
            LatLng latLng = this.owner.mapCenter;
            if (latLng != null) {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public final void onStateChanged(View view, int i) {
        // Expanded (3), collapsed (4) and half-expanded (6) are set again; expansion over a
        // ResultsAdapter list also tracks an analytics view.
        if (i != 3) {
            if (i != 4) {
                if (i == 6) {
                    this.owner.bottomSheet.setState(6);
                }
            } else {
                this.owner.bottomSheet.setState(4);
            }
        } else {
            this.owner.bottomSheet.setState(3);
            if (this.owner.binding.sheet.list.getAdapter() instanceof ResultsAdapter) {
                AnalyticsTracker.trackViewWithChapter2("popin_saisie_adresse_BP", "mode_de_verification", "choix_du_BP");
            }
        }
    }

    public MapSheetCallback(PostOfficeSearchView owner) {
        this.owner = owner;
    }
}
