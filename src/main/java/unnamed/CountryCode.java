package unnamed;

import java.io.Serializable;

/**
 * Mutable holder for a country code, name and flagRes. Usable with Java serialization.
 */
public final class CountryCode implements Serializable {


        public String countryCode;
        public String countryName;
        public int flagRes;

    public CountryCode(String countryCode, String countryName, int flagRes) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.flagRes = flagRes;
    }
}
