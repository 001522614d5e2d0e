package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

/**
 * Callback whose behaviour is chosen by kind: 0 moves the map marker, any other value forwards the
 * result to a dialog listener.
 */
public final class MapReadyCallback implements mm1 {
    public final int kind;
    public final Object target;

    public MapReadyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void k(Object t) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Null latLng only removes the existing marker.
                LatLng latLng = (LatLng) t;
                MapController mapController = ((MapFragment) obj).controller;
                MarkerWrapper markerWrapper = mapController.marker;
                if (markerWrapper != null) {
                    try {
                        markerWrapper.delegate.remove();
                    } catch (RemoteException e) {
                        // Map remote failures surface as unchecked exceptions.
                        throw new RuntimeRemoteException(e);
                    }
                    mapController.marker = null;
                }
                if (latLng != null) {
                    // Stored before the marker is added so later code can recenter on it.
                    mapController.lastLatLng = latLng;
                    GoogleMapWrapper googleMapWrapper = mapController.map;
                    MarkerOptionsWrapper markerOptionsWrapper = new MarkerOptionsWrapper();
                    markerOptionsWrapper.setPosition(latLng);
                    mapController.marker = googleMapWrapper.addMarker(markerOptionsWrapper);
                    GoogleMapWrapper googleMapWrapper2 = mapController.map;
                    IObjectWrapper newLatLngZoom;
                    try {
                        ICameraUpdateFactoryDelegate iCameraUpdateFactoryDelegate = l9.cameraUpdateFactory;
                        // Throws if the map camera factory was never initialized.
                        Preconditions.i(iCameraUpdateFactoryDelegate, "CameraUpdateFactory is not initialized");
                        // Zoom level 14 around the chosen point.
                        newLatLngZoom = iCameraUpdateFactoryDelegate.newLatLngZoom(latLng, 14.0f);
                        Preconditions.checkNotNull(newLatLngZoom);
                    } catch (RemoteException e2) {
                        throw new RuntimeRemoteException(e2);
                    }
                    try {
                        googleMapWrapper2.delegate.animateCamera(newLatLngZoom, null);
                    } catch (RemoteException e3) {
                        throw new RuntimeRemoteException(e3);
                    }
                    PostOfficeMapViewModel viewModel = ((MapFragment) mapController.fragment).viewModel;
                    // Hands the selected position to the view model on a background thread
                    new Thread(new TaskRunnable2(7, viewModel, latLng)).start();
                }
                return;
            default:
                ((DialogListener) obj).onResult(t);
                return;
        }
    }
}
