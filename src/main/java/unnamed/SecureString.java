package unnamed;

/**
 * The SDK's sensitive string (a secret, a PIN, a passcode): its bytes can be read and wiped.
 */
public interface SecureString extends unnamed.RequestTask, unnamed.BigValue, unnamed.Wipeable {

    default unnamed.SecureString copy() {
        return null;
    }

    default byte[] intern() {
        return new byte[0];
    }

    int length();

    default boolean stringLength() {
        return false;
    }

    byte[] toByteArray();

    void wipe();

    public interface Type {
    
        public static unnamed.SecureString.Type valueOf(String a0) {
            return null;
        }
    }
}
