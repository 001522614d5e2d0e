package unnamed;

/**
 * The answer of an out-of-band request that carries profiles: an out-of-band result (code, message,
 * exception) whose providers add the profiles they hold.
 */
public interface ProfileSource extends OobResult {
}
