package unnamed;

import java.io.Serializable;

/**
 * A country of GET /api/v1/countries: its label and ISO 3166 alpha-3 code.
 */
public final class Country implements Serializable {
    public String uuid;
    public String label;
    public String codeiso3;
}
