/*
 * Serializable holder for a user's registration data, mapped by Gson; the nested parts are
 * non-null right after construction, while the id and tag strings start out null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RegistrationForm implements java.io.Serializable {

    public boolean hasIdentity;
    /**
     * Gson reads and writes this field under the JSON key id rather than its Java name.
     */
    @SerializedName("id")
    public String seresId;
    public IdentityInfo identity = new IdentityInfo();
    public ProofState proof = new ProofState();

    public EmailInfo email = new EmailInfo();
    public boolean passwordExists;
    public MobileNumberInfo mobileNumber = new MobileNumberInfo();
    public TermsInfo terms = new TermsInfo();
    @SerializedName("userTagId")
    public String userTagId;

}
