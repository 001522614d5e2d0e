package util.emv.parse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.emv.merchant.MpmComponents;

/**
 * Static table of tree nodes, built on first use and indexed by each node's range.
 */
public class DescriptorRegistry {

    private static TreeNode[] entries = null;

    public DescriptorRegistry() {}

    public static List<TreeNode> listEntries(MpmComponents controllerContext) {
        if (entries == null) {
            registerAll(controllerContext);
        }
        return Collections.unmodifiableList(Arrays.asList(entries));
    }

    private static void registerAll(MpmComponents components) {
        entries = new TreeNode[100];

        TreeNode tpl4 = TreeNode.newBuilder(components)
            .withSource(ErrorArgs.FIRST)
            .withKind(NodeKind.SHORT_PATTERN)
            .withEnabled(true)
            .withLevel(2)
            .withSlot(2)
            .withTarget(decodeString(4, '\u0000', 0).intern())
            .withScope(new util.config.handlers.ByteSetter())
            .build();
        fillRange(tpl4);

        TreeNode tpl7 = TreeNode.newBuilder(components)
            .withSource(ErrorArgs.SECOND)
            .withKind(NodeKind.SHORT_PATTERN)
            .withLevel(2)
            .withSlot(2)
            .withTarget(decodeString(7, '\u0000', 4).intern())
            .withScope(new util.config.handlers.ModeHandler())
            .build();
        fillRange(tpl7);

        TreeNode tag50 = TreeNode.newBuilder(components)
            .withSource(ErrorArgs.THIRD)
            .withKind(NodeKind.LONG_PATTERN)
            .withScope(new util.config.handlers.PairCollector())
            .build();
        fillRange(tag50);

        TreeNode tag6F = TreeNode.newBuilder(components)
            .withSource(ErrorArgs.FOURTH)
            .withKind(NodeKind.CONSTRUCTED)
            .withScope(new util.config.handlers.ObjectHandler())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.FIFTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withEnabled(true)
                .withSlot(32)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.SIXTEENTH)
                .withKind(NodeKind.UNCHECKED)
                .build())
            .build();
        fillRange(tag6F);

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.SIXTH)
            .withKind(NodeKind.SHORT_PATTERN)
            .withEnabled(true)
            .withLevel(4)
            .withSlot(4)
            .withScope(new util.config.handlers.IntegerSetter())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.SEVENTH)
            .withKind(NodeKind.SHORT_PATTERN)
            .withEnabled(true)
            .withLevel(3)
            .withSlot(3)
            .withScope(new util.config.handlers.IntegerHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.NINTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withSlot(13)
            .withTarget(decodeString(110, '\u0000', 11).intern())
            .withScope(new util.config.handlers.DoubleHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.TWELFTH)
            .withKind(NodeKind.SHORT_PATTERN)
            .withLevel(2)
            .withSlot(2)
            .withTarget(decodeString(8, '\u04dc', 121).intern())
            .withScope(new util.config.handlers.RoundingModeHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.THIRTEENTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withSlot(13)
            .withTarget(decodeString(27, '\u0000', 129).intern())
            .withScope(new util.config.handlers.DecimalHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.FOURTEENTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withSlot(5)
            .withTarget(decodeString(66, '\u0000', 156).intern())
            .withScope(new util.config.handlers.DecimalHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.TENTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withEnabled(true)
            .withLevel(2)
            .withSlot(2)
            .withTarget(decodeString(10, '\u1dc4', 222).intern())
            .withScope(new util.config.handlers.StringSetter())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.EIGHTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withEnabled(true)
            .withSlot(25)
            .withScope(new util.config.handlers.TagSetter())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.SEVENTH_ALT)
            .withKind(NodeKind.LONG_PATTERN)
            .withEnabled(true)
            .withSlot(15)
            .withScope(new util.config.handlers.ValueAppender())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.TENTH_ALT)
            .withKind(NodeKind.LONG_PATTERN)
            .withSlot(10)
            .withScope(new util.config.handlers.StringHandler())
            .build());

        TreeNode tagE1 = TreeNode.newBuilder(components)
            .withSource(ErrorArgs.ELEVENTH)
            .withKind(NodeKind.CONSTRUCTED)
            .withScope(new util.config.handlers.CollectionHandler())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.SEVENTEENTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.EIGHTEENTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.NINTEENTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTIETH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_FIRST)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_FIRST)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_FIRST)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_SECOND)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_THIRD)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_FOURTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_FIFTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withSlot(3)
                .withTarget(decodeString(26, '\uc6c6', 232).intern())
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withIdentity(10, 49, ErrorArgs.TWENTY_SIXTH.getLabel())
                .withKind(NodeKind.UNCHECKED)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.TWENTY_SEVENTH)
                .withKind(NodeKind.CONSTRUCTED)
                .withChild(TreeNode.newBuilder(components)
                    .withSource(ErrorArgs.FIFTH)
                    .withKind(NodeKind.LONG_PATTERN)
                    .withEnabled(true)
                    .withSlot(32)
                    .build())
                .withChild(TreeNode.newBuilder(components)
                    .withSource(ErrorArgs.TWENTY_EIGHTH)
                    .withKind(NodeKind.UNCHECKED)
                    .build())
                .build())
            .build();
        fillRange(tagE1);

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.TWENTY_NINTH)
            .withKind(NodeKind.LONG_PATTERN)
            .withEnabled(true)
            .withLevel(4)
            .withSlot(4)
            .withTarget(decodeString(13, '\u0000', 258).intern())
            .withScope(new util.config.handlers.IdleHandler())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.THIRTIETH)
            .withKind(NodeKind.CONSTRUCTED)
            .withScope(new util.config.handlers.ArrayHandler())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.THIRTY_FIRST)
                .withKind(NodeKind.LONG_PATTERN)
                .withEnabled(true)
                .withLevel(2)
                .withSlot(2)
                .withTarget(decodeString(13, '\ud389', 271).intern())
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.THIRTY_SECOND)
                .withKind(NodeKind.UNCHECKED)
                .withEnabled(true)
                .withSlot(25)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.THIRTY_THIRD)
                .withKind(NodeKind.UNCHECKED)
                .withSlot(15)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withIdentity(3, 99, ErrorArgs.TWENTY_SIXTH.getLabel())
                .withKind(NodeKind.UNCHECKED)
                .build())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.TWENTY_SIXTH)
            .withKind(NodeKind.UNCHECKED)
            .withScope(new util.config.handlers.PairSetter())
            .build());

        fillRange(TreeNode.newBuilder(components)
            .withSource(ErrorArgs.THIRTY_FOURTH)
            .withKind(NodeKind.CONSTRUCTED)
            .withScope(new util.config.handlers.ObjectHandler2())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.FIFTH)
                .withKind(NodeKind.LONG_PATTERN)
                .withEnabled(true)
                .withSlot(32)
                .build())
            .withChild(TreeNode.newBuilder(components)
                .withSource(ErrorArgs.THIRTY_FIFTH)
                .withKind(NodeKind.UNCHECKED)
                .build())
            .build());
    }

    private static long xorKey; private static char[] encodedChars;

    // Stores the node in every slot from its first to its last index, inclusive.
    private static void fillRange(TreeNode node) {
        final int major = node.getMajor();
        for (int i = major; i <= node.getMinor(); i++) {
            entries[i] = node;
        }
    }

    // XOR-decodes a slice of the character table.
    private static String decodeString(int length, char secondaryKey, int offset) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (encodedChars[offset + i] ^ (i * xorKey) ^ secondaryKey);
        }
        return new String(buffer);
    }

    static { initTables(); }
    public static void initTables() {
        xorKey = 6496303764978889456L;
        encodedChars = new char[]{};
    }
}
