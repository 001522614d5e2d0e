/*
 * Routes a node to the visitor registered for its tag. The entry list is built once from
 * MpmComponents in the constructor and indexed by the node's tag. The entry found supplies,
 * through getScope, the visitor that does the work, and this class forwards the node and the same
 * builder to it. A missing entry raises LengthError and a missing visitor raises
 * StringTableException, both carrying the tag, so the builder is not touched in either case.
 */
package util.config.handlers;

import java.util.List;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.error.StringTableException;
import util.messages.ByteError;
import util.messages.LengthError;
import util.messages.StatusError;
import util.emv.merchant.MpmComponents;
import util.emv.parse.TreeNode;

public class DispatchHandler implements Visitor {

    private static int CurrentDecVanEditReloadData;
    private static int CurrentTotalTabPrefixnum = 1;

    /**
     * Holds entries of the parse-package TreeNode, a different type from the model TreeNode that
     * visit receives.
     */
    private final List<TreeNode> handlersByName;

    public DispatchHandler(MpmComponents components) {
        this.handlersByName = components.createEntries();
    }

    @Override
    public void visit(util.emv.model.TreeNode node, Provider MPMBuilder) throws StringTableException, ByteError, StatusError, LengthError {
        int counter = CurrentTotalTabPrefixnum;
        int flipped = counter ^ 0x23;
        int sum = ((counter & 0x23 | flipped) << 1) - ~-flipped - 1;
        CurrentDecVanEditReloadData = sum % 128;
        int parity = sum % 2;
        // List.get takes the tag as a position, so a tag at or beyond the list's size throws
        // IndexOutOfBoundsException rather than LengthError.
        TreeNode definition = this.handlersByName.get(node.getTag());
        if (definition == null) {
            throw new LengthError(node.getTag());
        } else {
            Visitor visitor = definition.getScope();
            if (visitor == null) {
                throw new StringTableException(node.getTag());
            } else {
                visitor.visit(node, MPMBuilder);
                int current = CurrentDecVanEditReloadData;
                int common = current & 0xd;
                int doubled = (current ^ 0xd | common) << 1;
                int negated = -((current | 0xd) & ~common);
                int total = (doubled & negated) + (negated | doubled);
                CurrentTotalTabPrefixnum = total % 128;
                int totalParity = total % 2;
            }
        }
    }
}
