package unnamed;

import java.io.Serializable;

public final class NationalityInfo implements Serializable {
    public String code;
    public String label;
}
