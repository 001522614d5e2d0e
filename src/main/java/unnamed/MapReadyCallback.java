/*
 * Observer that does one of two jobs, chosen by kind. With kind 0 the value is a map position for
 * a PostOfficeSearchView: the old marker is dropped, and a non-null position becomes the new
 * center, gets a marker and a camera move, and goes to the host fragment's view model. Any other
 * kind passes the value unchanged to a DialogListener.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

public final class MapReadyCallback implements Observer<Object> {
    public final int kind;
    public final Object target;

    public MapReadyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LatLng latLng = (LatLng) t;
                PostOfficeSearchView searchView = (PostOfficeSearchView) obj;
                // Removing the previous marker first keeps at most one location marker; a null
                // position only clears it and leaves mapCenter unchanged.
                if (searchView.locationMarker != null) {
                    searchView.locationMarker.remove();
                    searchView.locationMarker = null;
                }
                if (latLng != null) {
                    searchView.mapCenter = latLng;
                    searchView.locationMarker = searchView.mapFactory.addMarker(new MarkerOptions().position(latLng));
                    searchView.mapFactory.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                    // The host must be a PostOfficeMapFragment, or this cast throws
                    // ClassCastException.
                    PostOfficeMapViewModel viewModel = ((PostOfficeMapFragment) searchView.host).viewModel;
                    // Hands the selected position to the view model on a background thread
                    new Thread(new TaskRunnable2(7, viewModel, latLng)).start();
                }
                return;
            default:
                ((DialogListener) obj).invoke(t);
                return;
        }
    }
}
