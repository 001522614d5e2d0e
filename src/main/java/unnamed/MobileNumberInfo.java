package unnamed;

import java.io.Serializable;

public final class MobileNumberInfo implements Serializable {
    public String countryCallingCode;
    public String mobileNumber;
    public boolean mobileNumberValidated;

    /** The number in international form: calling code then national number. */
    public String get() {
        return countryCallingCode + mobileNumber;
    }
}
