/*
 * A deprecated LatLngPoint subtype that only forwards latitude and longitude to the parent
 * constructor.
 */
package unnamed;

@Deprecated
public final class LegacyLatLng extends LatLngPoint {
    public LegacyLatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
