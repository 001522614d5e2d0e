package unnamed;

import java.io.Serializable;

public final class DateInfo implements Serializable {
    public String date;
}
