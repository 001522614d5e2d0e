/*
 * Visitor for a template object: a node with children becomes an UnreservedTemplate through
 * ResultBuilder.buildResult and is added to the MerchantPresentedQr.Builder passed as the
 * Provider. A node whose children are null is rejected with ByteError carrying a constant decoded
 * by QrCodeHandlerForcedRawTempString, before any template is built, so the builder is left
 * unchanged.
 */
package util.config.handlers;

import unnamed.UnreservedTemplate;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.messages.ByteError;
import util.messages.StatusError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ObjectHandler2 implements Visitor {
    private static int CurrentDecVanTablePayload = 1;
    private static int CurrentDecVanEditReplyData;

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) throws ByteError, StatusError {
        int next = CurrentDecVanEditReplyData + 60 - 1;
        CurrentDecVanTablePayload = next % 128;
        int parity = next % 2;
        if (node.getChildren() == null) {
            throw new ByteError(node, QrCodeHandlerForcedRawTempString("").intern());
        }
        UnreservedTemplate template = ResultBuilder.buildResult(node);
        ((MerchantPresentedQr.Builder) MPMBuilder).addUnreservedTemplate(template);
        int counter = CurrentDecVanEditReplyData;
        int flipped = counter ^ 0x31;
        int doubled = (counter & 0x31 | flipped) << 1;
        int negated = -flipped;
        // Works out to counter plus 0x31; from the initial 0 the sum is 49.
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        CurrentDecVanTablePayload = sum % 128;
        int sumParity = sum % 2;
    }

    /**
     * Only the low 16 bits of this key survive the cast to char in the decoder.
     */
    private static long decodeKey = -3459312489333182617L;

    // Decodes an obfuscated string constant.
    private static String QrCodeHandlerForcedRawTempString(String encoded) {
        Object source = encoded;
        int next = CurrentDecVanTablePayload + 103;
        CurrentDecVanEditReplyData = next % 128;
        if (next % 2 == 0) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : source);
            // The first char is a seed and is not part of the output, so the result is one char
            // shorter than the input.
            char first = chars[0];
            char[] decoded = new char[chars.length - 1];
            int index = 1;

            while (index < chars.length) {
                int step = CurrentDecVanTablePayload + 47;
                CurrentDecVanEditReplyData = step % 128;
                if (step % 2 != 0) {
                    decoded[index % 0] = (char) (int) ((chars[index] ^ index / first) / decodeKey);
                    index += 3;
                    continue;
                }
                // On this path char i is XORed with i times the seed and with decodeKey, then
                // written to slot i - 1.
                decoded[index - 1] = (char) (int) (chars[index] ^ index * first ^ decodeKey);
                index++;
            }

            return new String(decoded);
        }
        throw null;
    }

}
