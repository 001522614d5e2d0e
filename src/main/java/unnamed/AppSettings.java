package unnamed;

/**
 * The SDK objects the token service set up: the SDK client and its out-of-band client.
 */
public class AppSettings {
    public util.oob.OobClient oobClient;
    public unnamed.IdpClient sdk;
}
