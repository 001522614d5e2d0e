package unnamed;

import java.io.Serializable;

public final class TermsInfo implements Serializable {
    public boolean terms;
}
