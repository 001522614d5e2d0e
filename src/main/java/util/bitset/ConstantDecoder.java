package util.bitset;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConstantDecoder {

    public ConstantDecoder() {}

    public void bind(util.bitset.PackedBits a0, boolean a1) {
    }
}
