/*
 * Builds the collaborators used in decoding a merchant-presented QR payload, handing itself to the
 * validator, tree builder, handler, decoder and decoder factory so they can ask it for further
 * parts. Each method folds the private static counters branchState and branchSeed forward by
 * adding a constant and taking the result modulo 128. In createTokenReader, createListener,
 * createEntries and createDecoder, the parity of that sum picks between returning the new object
 * and throwing. Because the counters are static, the outcome of a call depends on which methods
 * ran before it.
 */
package util.emv.merchant;

import java.util.List;

import unnamed.Decoder;
import unnamed.DecoderFactory;
import unnamed.IntMath;

import util.config.handlers.DispatchHandler;
import util.emv.listener.Factory;
import util.emv.model.TreeBuilder;
import util.emv.parse.DescriptorRegistry;
import util.emv.parse.TreeNode;
import util.emv.token.ValidatorFactory;
import util.codec3.PageParser;
import util.emv.mpm.validation.Validator;

public class MpmComponents {
    // Branch-guard state shared by the methods below; the failing branches throw.
    private static int branchState;
    private static int branchSeed = 1;

    public ValidatorFactory createTokenReader() {
        ValidatorFactory factory = new ValidatorFactory();
        int next = branchSeed + 5;
        branchState = next % 128;
        // With branchSeed at its initial 1, next is 6, which is even, so the factory is returned
        // and branchState becomes 6.
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return factory;
    }

    public Factory createListener() {
        Factory listener = new Factory(this);
        int next = branchSeed + 89;
        branchState = next % 128;
        // Starting from branchSeed 1, next is 90, which is even, so the listener is returned.
        if (next % 2 == 0) {
            return listener;
        }
        throw null;
    }

    public TreeBuilder createSegmentMap() {
        TreeBuilder builder = new TreeBuilder(this);
        branchSeed = (branchState + 85) % 128;
        return builder;
    }

    public List<TreeNode> createEntries() {
        int next = branchState + 93;
        branchSeed = next % 128;
        // The entries list is returned only when branchState is even, since an even value plus 93
        // is odd; the even-sum path still calls listEntries before it throws.
        if (next % 2 != 0) {
            return DescriptorRegistry.listEntries(this);
        }
        DescriptorRegistry.listEntries(this);
        throw null;
    }

    public DecoderFactory createDecoderFactory() {
        MpmDecoderFactory factory = new MpmDecoderFactory(this);
        branchState = (branchSeed + 43) % 128;
        return factory;
    }

    public PageParser createBuffer() {
        PageParser parser = new PageParser();
        int mixed = IntMath.combine(branchState, 16, 0, -1);
        branchSeed = mixed % 128;
        return parser;
    }

    public Validator createRequest() {
        Validator validator = new Validator(this);
        branchState = (branchSeed + 91) % 128;
        return validator;
    }

    public Decoder createDecoder() {
        MpmDecoder decoder = new MpmDecoder(this);
        int next = branchState + 111;
        branchSeed = next % 128;
        // The decoder is returned only when branchState is even, since an even value plus 111
        // gives an odd sum.
        if (next % 2 != 0) {
            return decoder;
        }
        throw null;
    }

    public DispatchHandler createSession() {
        DispatchHandler walker = new DispatchHandler(this);
        branchState = (branchSeed + 107) % 128;
        return walker;
    }
}
