/*
 * Visitor that copies a node's name, with no parsing or checks, into the postal code of the
 * MerchantPresentedQr.Builder passed as the Provider.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class StringHandler implements Visitor {
    private static int QrCodeHandlerForcedRawString;
    private static int FormatTypedIndexOfBGDAT = 1;

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) {
        int counter = FormatTypedIndexOfBGDAT;
        int low = counter & 0x17;
        int high = -(-(counter | 0x17));
        // low is counter & 0x17 and high is counter | 0x17, and their sum is counter plus 0x17;
        // from the initial 1 it is 24, which is even, so flag becomes 1.
        int sum = (low ^ high) + ((high & low) << 1);
        QrCodeHandlerForcedRawString = sum % 128;
        int parity = sum % 2;
        int flag = parity != 0 ? 0 : 1;
        ((MerchantPresentedQr.Builder) MPMBuilder).setPostalCode(node.getName());
        if (flag == 1) {
            int current = FormatTypedIndexOfBGDAT;
            int common = current & 0x3b;
            int either = -(-(current ^ 0x3b | common));
            int total = (common ^ either) + ((either & common) << 1);
            QrCodeHandlerForcedRawString = total % 128;
            if (total % 2 == 0) {
                return;
            }
            throw null;
        }
        throw null;
    }
}
