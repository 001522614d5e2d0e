package unnamed;

import java.util.Date;

/**
 * Each field binds to the JSON key in its annotation; both date fields are typed as Date.
 */
public final class DocumentData2 {
    @JsonField("emitting_country")
    public String emittingCountry;
    @JsonField("emitting_date")
    public Date emittingDate;
    @JsonField("expiration_date")
    public Date expirationDate;
    @JsonField("mrz")
    public String mrz;
    @JsonField("number")
    public String number;
    @JsonField("type")
    public String type;
}
