package util.emv.qr.merchant.builder;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MerchantPresentedQrBuilder {

    Object addUnreservedTemplate(unnamed.UnreservedTemplate a0);

    Object setPointOfInitiationMethod(unnamed.PointOfInitiationMethod a0);

    Object setPostalCode(util.app.emv.model.TagNode a0);

    Object setTipOrConvenienceIndicator(unnamed.TipOrConvenienceIndicator a0);
}
