package unnamed;

/**
 * The tokens the device holds, by name.
 */
public interface TokenStore {

    java.util.Set<String> getTokenNames() throws com.gemalto.idp.mobile.core.IdpStorageException;

    /** Removes the token; false when there was none under that name. */
    boolean removeToken(String tokenName) throws com.gemalto.idp.mobile.core.IdpException;
}
