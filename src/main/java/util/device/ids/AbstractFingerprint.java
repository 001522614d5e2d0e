package util.device.ids;

/**
 * Written from its callers in util: only the members they use.
 */
public class AbstractFingerprint {
}
