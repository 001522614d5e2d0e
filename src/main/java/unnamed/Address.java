package unnamed;

import java.io.Serializable;

/**
 * A postal address: the postman meeting place or the user's address.
 */
public final class Address implements Serializable {
    public String address;
    public String additionalAddress;
    public String zipCode;
    public String city;

    /** The address on one line: street, complement, zip code and city, skipping the empty parts. */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{address, additionalAddress, zipCode, city}) {
            if (part != null && !part.trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(part == city ? " " : ", ");
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}
