package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** The area the post office map opens on: metropolitan France. */
public final class MapBounds {
    public static final LatLngBounds DEFAULT = new LatLngBounds(new LatLng(41.3, -5.2), new LatLng(51.1, 9.6));
}
