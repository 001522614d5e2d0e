/*
 * Serializable holder for two overload flags with their messages, plus four Boolean values that,
 * unlike the primitive flags, may be null.
 */
package unnamed;

import java.io.Serializable;

public final class OverloadStatus implements Serializable {
    public boolean pvidOverloadStatus;
    public boolean lreOverloadStatus;
    public String pvidOverloadMessage;
    public String lreOverloadMessage;
    public Boolean pvid;
    public Boolean lre;
    public Boolean postOffice;
    public Boolean meetingPostman;
}
