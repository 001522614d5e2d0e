package util.secure.store;

import util.core.secure.config.SecureConfigStore;

/**
 * A class for configuration storage APIs
 */
public class SecureStore  extends BaseStore implements SecureConfigStore  {

	    public SecureStore(String charset, String key, String algorithm) {
	        super(charset, key, algorithm);

	    }

    // Members its callers use (added from the callers).
    public void changePassword(byte[] a0, byte[] a1) {
    }
    public void flush() {
    }
    public boolean isPasswordSet() {
        return false;
    }
    public byte[] read(byte[] a0) {
        return new byte[0];
    }
    public void remove(byte[] a0) {
    }
    public void reset() {
    }
    public void write(byte[] a0, byte[] a1) {
    }
    // End of the members added from the callers.
}
