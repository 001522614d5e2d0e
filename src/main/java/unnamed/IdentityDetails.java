package unnamed;

import java.io.Serializable;
import java.util.Date;

public final class IdentityDetails implements Serializable {
    public String sex;
    public String firstName;
    public String middleName;
    public String lastName;
    public String birthName;
    public Date birthDate;
    public String birthCity;
    public NationalityInfo nationality;
}
