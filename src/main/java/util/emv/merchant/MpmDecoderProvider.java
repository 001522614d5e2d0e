/*
 * Extends DecoderFactoryProvider so that createFactory supplies the DecoderFactory built by the
 * MpmComponents instance passed in, which must not be null.
 */
package util.emv.merchant;

import unnamed.DecoderFactory;
import unnamed.DecoderFactoryProvider;

import util.a.y.args.Arguments;

public class MpmDecoderProvider extends DecoderFactoryProvider {
    // Branch-guard state; the failing branch below throws.
    private static int branchState = 1;
    private static int branchSeed;
    private final MpmComponents components;

    public MpmDecoderProvider(MpmComponents components) {
        Arguments.checkNoNulls(components);
        this.components = components;
    }

    @Override
    public DecoderFactory createFactory() {
        int next = branchSeed + 99;
        branchState = next % 128;
        // branchSeed stays even. From 0, next is 99, which is odd, so branchState becomes 99, and
        // (99 + 69) % 128 = 40 is even again. As a result, the returning branch is taken on every
        // call.
        if (next % 2 != 0) {
            DecoderFactory factory = components.createDecoderFactory();
            branchSeed = (branchState + 69) % 128;
            return factory;
        } else {
            components.createDecoderFactory();
            throw null;
        }
    }
}
