package unnamed;

import fr.mivaro.idn.core.errors.UnknownError;

/**
 * The device's token service: the token SDK behind the screens that register, use and remove the
 * device's token.
 */
public abstract class BaseTokenService {

    /** Starts the SDK once: licence, storage, PIN rules and out-of-band messaging. */
    public abstract void initSdk();

    /** Registers the device with the registration code the pairing returned, and creates its token. */
    public abstract void registerToken(String serial, String label);

    /** The one-time password of the token, unlocked with the secret code. */
    public abstract SecureString generateTotp(String serial, String pin);

    /** Tells whether the device is rooted. */
    public abstract boolean isRooted();

    /** Changes the secret code that protects the token. */
    public abstract void changePin(String serial, String oldPin, String newPin) throws UnknownError;

    /** Sets the notification profile of the device's out-of-band client. */
    public abstract void setNotificationProfile(String profile) throws UnknownError;

    /** Removes every token of the device. */
    public abstract void deleteAllTokens() throws UnknownError;

    /** Sends the notification profile of the given out-of-band client, without waiting for the answer. */
    public abstract void sendNotificationProfile(String thalesClientId, String notificationProfile);

    /** Fetches the notification profiles of the given out-of-band client; callback gets them. */
    public abstract void fetchNotificationProfiles(String thalesClientId, NotificationProfilesCallback callback);
}
