package unnamed;

/**
 * A token the SDK holds, as its requests see it: its name, its identifier, and the secret code that
 * protects it.
 */
public interface SeedRequest {

    /** Replaces the token's secret code; the old code must unlock it. */
    void changePin(unnamed.PinData oldPin, unnamed.PinData newPin) throws com.gemalto.idp.mobile.core.IdpException;

    String getName();

    String getUUID();
}
