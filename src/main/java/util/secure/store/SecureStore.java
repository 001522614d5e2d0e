package util.secure.store;

import util.core.secure.config.SecureConfigStore;

/**
 * A class for configuration storage APIs
 */
public class SecureStore  extends BaseStore implements SecureConfigStore  {

	    public SecureStore(String charset, String key, String algorithm) {
	        super(charset, key, algorithm);

	    }



}
