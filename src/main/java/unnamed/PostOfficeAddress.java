package unnamed;

import java.util.Objects;

/**
 * An address the post office search found: its label and its position, as text like the
 * backend's other coordinates. Two addresses with the same label and position are the same one,
 * so the search history keeps each once.
 */
public final class PostOfficeAddress {
    public final String label;
    public final Location location;

    /** The position of the address. */
    public static final class Location {
        public final String lat;
        public final String lng;

        public Location(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    public PostOfficeAddress(String label, Location location) {
        this.label = label;
        this.location = location;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PostOfficeAddress)) {
            return false;
        }
        PostOfficeAddress address = (PostOfficeAddress) other;
        return Objects.equals(label, address.label) && Objects.equals(location.lat, address.location.lat)
                && Objects.equals(location.lng, address.location.lng);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, location.lat, location.lng);
    }
}
