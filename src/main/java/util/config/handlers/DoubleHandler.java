/*
 * Visitor that parses a node's name with Double.parseDouble, wraps it with BigDecimal.valueOf and
 * sets it as the transaction amount on the MerchantPresentedQr.Builder passed as the Provider;
 * text that is not a number throws before the builder changes.
 */
package util.config.handlers;

import java.math.BigDecimal;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class DoubleHandler implements Visitor {
    private static int TurboListUserChainNetbarPhone;
    private static int TurboListUserChainDlt = 1;

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) {
        int next = TurboListUserChainNetbarPhone + 110 - 1;
        TurboListUserChainDlt = next % 128;
        int parity = next % 2;
        ((MerchantPresentedQr.Builder) MPMBuilder).setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(node.getName())));
        int counter = TurboListUserChainNetbarPhone;
        // Equals counter plus 0x59, so from the initial 0 the sum is 89.
        int sum = (counter & 0x59) + (counter | 0x59);
        TurboListUserChainDlt = sum % 128;
        if (sum % 2 != 0) {
            return;
        }
        throw null;
    }
}
