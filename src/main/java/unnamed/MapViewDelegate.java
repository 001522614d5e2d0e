/*
 * Binder-facing interface that forwards a map view's lifecycle events, state saving, callback
 * registration and view lookup; only onSave and getMapView declare RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {

    void onSave(Bundle mapState) throws RemoteException;
    void onCreate(Bundle savedInstanceState);
    void onResume();
    IObjectWrapper getMapView() throws RemoteException;
    void onPause();
    void onStart();
    void onStop();
    void onDestroy();
    void setCallback(MapCallback callback);
    void onLowMemory();
}
