package unnamed;

import java.io.Serializable;

/**
 * One suggestion of GET /api/v1/addresses.
 */
public final class AddressEntry implements Serializable {
    public String label;
    public String address;
    public String zipCode;
    public String city;
}
