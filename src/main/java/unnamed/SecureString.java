package unnamed;

/**
 * The SDK's sensitive string (a secret, a PIN, a passcode): its bytes can be read and wiped.
 */
public interface SecureString extends unnamed.RequestTask, unnamed.BigValue, unnamed.Wipeable {

    unnamed.SecureString copy();

    int length();

    int stringLength();

    byte[] toByteArray();

    void wipe();

    public interface Type {
    
        public static unnamed.SecureString.Type valueOf(String a0) {
            return null;
        }
    }
}
