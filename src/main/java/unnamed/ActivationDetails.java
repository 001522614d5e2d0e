package unnamed;

import java.io.Serializable;

/**
 * The state of a PVID journey after the provider called back.
 */
public final class ActivationDetails implements Serializable {
    public String status;
    public String slug;
}
