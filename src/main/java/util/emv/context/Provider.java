package util.emv.context;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Provider {

    unnamed.MerchantPresentedData provide();
}
