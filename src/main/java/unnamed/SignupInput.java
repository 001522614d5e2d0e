package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Body of PATCH /api/v1/users/{userId}/identity: the identity typed by the user and the document
 * that proves it.
 */
public final class SignupInput implements Serializable {
    public IdentityData identityData = new IdentityData();
    public DocumentData documentData = new DocumentData();

    public static final class IdentityData implements Serializable {
        public String gender;
        public String firstName;
        public String middleName;
        public String lastName;
        public String birthName;
        public Date birthDate;
        public String nationalityCode;
        public String birthCity;
        public String birthCityCode;
        public String birthCountry;
        public String birthCountryCode;
        public String birthDepartment;
    }

    public static final class DocumentData implements Serializable {
        public String documentType;
        public String documentNumber;
        public Date issuingDate;
        public Date expiryDate;
    }
}
