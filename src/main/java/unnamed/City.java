package unnamed;

import java.io.Serializable;

/**
 * A city of GET /api/v1/cities: its label, INSEE code and department.
 */
public final class City implements Serializable {
    public String uuid;
    public String label;
    public String code;
    public String zipCode;
    public String dep;
}
