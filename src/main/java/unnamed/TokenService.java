package unnamed;

/**
 * The SDK's token service: creates, opens, lists and removes the device's tokens.
 */
public interface TokenService extends TokenFactory, TokenStore {

    java.util.Set<String> listTokenNames();

    /** Told when an asynchronous token operation ends. */
    interface Listener {
        void onSuccess(Token token, java.util.Map<String, String> info);

        void onError(com.gemalto.idp.mobile.core.IdpException error);
    }
}
