package unnamed;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.ui.components.PostOfficeView;

/**
 * Keeps the map in step with the bottom sheet. Map padding follows the sheet's top edge, and while
 * the sheet moves the camera stays on the stored centre.
 */
public final class MapSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final PostOfficeSearchView owner;

    @Override
    public final void onSlide(View view, float f) {
        // Nothing is adjusted until the map exists.
        if (this.owner.mapFactory == null) {
            return;
        }
        // The expanded content is VISIBLE only when the slide offset is above 0.5. At 0.5 or below
        // it is GONE.
        if (this.owner.hasSelection) {
            ((PostOfficeView)((ServiceInfoViews) this.owner.binding.serviceInfo).title).binding.expandedContent.setVisibility((((double)f) > 0.5D ? 1 : (((double)f) == 0.5D ? 0 : -1)) > 0 ? 0 : 8);
        }
        GoogleMapWrapper map = this.owner.mapFactory;
        // The padding equals the part of the map covered by the sheet. For example, a 1000 px map
        // with the sheet top at 600 gives 400.
        int top = ((MapView) this.owner.binding.mapView).getHeight() - ((FrameLayout) this.owner.binding.bottomSheetContainer).getTop();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.delegate.setBottomPadding(top);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // States 1 and 2 are the dragging and settling states of BottomSheetBehavior, and the
        // camera is recentred only then.
        int i = this.owner.bottomSheet.state;
        if (i == 1 || i == 2) {
            LatLng latLng = this.owner.mapCenter;
            if (latLng != null) {
                GoogleMapWrapper map1 = this.owner.mapFactory;
                CameraUpdate cameraUpdate;
                try {
                    CameraUpdateFactoryDelegate factory = DrawableResources.cameraUpdateFactory;
                    // Fails at once if the camera factory was never set up.
                    MapsPreconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                    cameraUpdate = factory.newLatLng(latLng);
                    MapsPreconditions.checkNotNull(cameraUpdate);
                } catch (RemoteException e2) {
                    throw new RuntimeRemoteException(e2);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    map1.delegate.moveCamera(cameraUpdate);
                } catch (RemoteException e3) {
                    throw new RuntimeRemoteException(e3);
                }
            }
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public final void onStateChanged(View view, int i) {
        // States 3, 4 and 6 are expanded, collapsed and half-expanded. Each is set again on the
        // behaviour, and any other state is ignored.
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
            // The view event is tracked only on full expansion, and only while the list shows
            // results or history.
            if (((RecyclerView)((ServiceInfoViews) this.owner.binding.serviceInfo).bulletPoint).getAdapter() instanceof ResultsAdapter || ((RecyclerView)((ServiceInfoViews) this.owner.binding.serviceInfo).bulletPoint).getAdapter() instanceof HistoryAdapter) {
                AnalyticsTracker.trackViewWithChapter2("popin_saisie_adresse_BP", "mode_de_verification", "choix_du_BP");
            }
        }
    }

    public MapSheetCallback(PostOfficeSearchView owner) {
        this.owner = owner;
    }
}
