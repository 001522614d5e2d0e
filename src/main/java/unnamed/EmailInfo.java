package unnamed;

import java.io.Serializable;

public final class EmailInfo implements Serializable {
    public String email;
    public boolean emailValidated;
}
