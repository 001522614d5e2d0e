package util.emv.qr.context;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Provider {
}
