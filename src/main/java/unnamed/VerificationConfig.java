/*
 * A serializable holder for a verification mode and type, both mutable and null until they are
 * set.
 */
package unnamed;

import java.io.Serializable;

public final class VerificationConfig implements Serializable {

    public VerificationMode verificationMode;

    public VerificationType verificationType;
 }
