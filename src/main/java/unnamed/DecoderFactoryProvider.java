package unnamed;

/**
 * Supplies the factory of decoders of merchant-presented QR codes (util.emv.merchant.MpmDecoderProvider).
 */
public abstract class DecoderFactoryProvider {
    public abstract unnamed.DecoderFactory createFactory();
}
