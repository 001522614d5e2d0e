/*
 * Implements DecoderFactory by passing decoder creation to the MpmComponents instance given at
 * construction, which must not be null.
 */
package util.emv.merchant;

import unnamed.Decoder;
import unnamed.DecoderFactory;

import util.a.y.args.Arguments;

public class MpmDecoderFactory implements DecoderFactory {
    // Branch-guard state; the failing branch below throws.
    private static int branchState = 1;
    private static int branchSeed;
    final MpmComponents components;

    public MpmDecoderFactory(MpmComponents components) {
        Arguments.checkNoNulls(components);
        this.components = components;
    }

    public Decoder createEmvMpmDecoder() {
        int next = branchSeed + 67;
        branchState = next % 128;
        // branchSeed starts at 0 and no code in this class assigns it, so next is 67, which is
        // odd, and the decoder from components is returned.
        if (next % 2 != 0) {
            return components.createDecoder();
        } else {
            components.createDecoder();
            throw null;
        }
    }
}
