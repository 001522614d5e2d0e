/*
 * Visitor that parses a node's name with Double.parseDouble, wraps it with BigDecimal.valueOf and
 * sets it as the tip or convenience value on the Provider, which must be a
 * MerchantPresentedQr.Builder. Text that is not a number throws before the builder changes.
 */
package util.config.handlers;

import java.math.BigDecimal;
import unnamed.BitMixer;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class DecimalHandler implements Visitor {
    private static int TurboListUserChainNetbarName;
    private static int TurboListDelayedTableId = 1;

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) {
        int counter = TurboListUserChainNetbarName;
        int doubled = (counter ^ 0x21 | counter & 0x21) << 1;
        int negated = -(~counter & 0x21 | counter & ~0x21);
        // Works out to counter plus 0x21; from the initial 0 the sum is 33.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        TurboListDelayedTableId = sum % 128;
        int parity = sum % 2;
        ((MerchantPresentedQr.Builder) MPMBuilder).setTipOrConvenienceValue(BigDecimal.valueOf(Double.parseDouble(node.getName())));
        int current = TurboListDelayedTableId;
        int mixed = BitMixer.mix(current & 0x38, current | 0x38, 0, -1);
        TurboListUserChainNetbarName = mixed % 128;
        int mixedParity = mixed % 2;
    }
}
