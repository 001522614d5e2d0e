/*
 * Gson-mapped identity document data: issuing country, number, type, mrz string, and issue and
 * expiry dates, read and written under snake_case JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class DocumentData2 {
    @SerializedName("emitting_country")
    public String emittingCountry;
    @SerializedName("emitting_date")
    public Date emittingDate;
    @SerializedName("expiration_date")
    public Date expirationDate;
    @SerializedName("mrz")
    public String mrz;
    @SerializedName("number")
    public String number;
    @SerializedName("type")
    public String type;
}
