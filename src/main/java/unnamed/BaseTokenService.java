package unnamed;

/**
 * The device's token service: the token SDK behind the screens that register, use and remove the
 * device's token.
 */
public abstract class BaseTokenService {

    /** Starts the SDK once: licence, storage, PIN rules and out-of-band messaging. */
    public abstract void initSdk();

    /** Registers the device with the registration code the pairing returned, and creates its token. */
    public abstract void registerToken(String serial, String label);
}
