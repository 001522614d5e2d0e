package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * The "identity" section of the user: its status drives the routing ("prospect", "verified",
 * "paired", "activated", "blocked").
 */
public final class IdentityInfo implements Serializable {
    public String status;
    public String civility;
    public String sex;
    public String firstName;
    public String allFirstNames;
    public String lastName;
    public String birthName;
    public Date birthDate;
    public String birthCity;
    public String birthCityName;
    public String birthCountry;
    public String nationality;
    public boolean safeAccount;
}
