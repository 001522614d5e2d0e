/*
 * Builds and runs a tree of tag validators. A staged builder collects a node's inclusive tag
 * range, label, kind, optional level, slot, pattern, scope and child nodes, and build() turns them
 * into a node whose validator list is assembled once from the context's factory. validate()
 * applies that list to a model node and, for a constructed node, looks up each of the model node's
 * children by tag in the registered child table and recurses into it. Any CodedException raised on
 * the way is wrapped with the node's tag and label. Most methods also rewrite two static int
 * fields per class with small additions modulo 128, state shared by every instance and thread.
 */
package util.emv.parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BitMixer;
import unnamed.BitMath;
import unnamed.ArrayCopier;
import util.math.BitOps;
import unnamed.IntMath;

import util.emv.token.ValidatorFactory;
import util.messages.LengthError;
import util.crypto.xtea.CharCipher3;
import util.emv.token.Validator;
import util.emv.merchant.MpmComponents;
import util.emv.context.Visitor;
import util.codec3.CodedException;

// Immutable node of a tag tree. A node covers a range of tags, validates a node
// against its own entries and, when constructed, validates that node's children
// against the child nodes registered for their tags.
//
// Nodes are created through the builder steps `SourceStep`, `KindStep` and `NodeBuilder`.
public class TreeNode implements Validator {
    private final int major, minor;                             // First and last tag of the covered range
    /**
     * Taken from the builder's pageNo and size, the same pair the length validator of a
     * non-constructed node was created with; both stay -1 when withLevel or withSlot was not
     * called.
     */
    private final int level, slot;
    private final String label;                                 // Name used in error messages
    /**
     * Set through withEnabled and returned by isEnabled; validate() does not read it.
     */
    private final boolean enabled;
    private final NodeKind kind;
    private final List<TreeNode> children;                      // Child nodes, indexed by tag
    private final List<Validator> entries;                      // Validators applied to the node itself
    /**
     * The components the builder was created with, from which the entry validators were produced.
     */
    private final MpmComponents context;
    /**
     * Visitor given through withScope, null when that step was skipped; exposed through getScope.
     */
    private final Visitor scope;
    /**
     * Static fields shared by every node and thread; nearly every method overwrites them with %
     * 128 remainders of small sums.
     */
    private static int opCounter;
    private static long cipherKey;
    private static int opState;

    static {
        cipherKey = 5396021008104484117L;
        opCounter = 0;
        opState = 1;
    }

    private static String decryptString(String s) {
        int cnt = opCounter + 55;
        opState = cnt % 128;
        if (cnt % 2 != 0) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] out = CharCipher3.permute(cipherKey, chars);
            int idx = 4;
            while (idx < out.length) {
                int step = opCounter + 41;
                opState = step % 128;
                if (step % 2 == 0) {
                    long t = out[idx] ^ out[idx * 2];
                    out[idx] = (char) (int) ((idx >> 4) * cipherKey + t);
                    idx += 27 * 4;
                    continue;
                }
                out[idx] = (char) (int) (out[idx] ^ out[idx % 4] ^ (idx - 4) * cipherKey);
                idx++;
            }
            return new String(out, 4, out.length - 4);
        }
        throw null;
    }

    /**
     * Returns the first tag of the range covered by this node.
     *
     * @return the first tag
     */
    public int getMajor() {
        int c = opCounter;
        int x = c ^ 0x49;
        // The mask arithmetic adds 0x49: ((c & 0x49) | (c ^ 0x49)) is c | 0x49, and twice that
        // minus c ^ 0x49 equals c + 73, so opState becomes (opCounter + 73) % 128.
        int sum = ((c & 0x49 | x) << 1) - ~-x - 1;
        int state = sum % 128;
        opState = state;
        int v = major;
        int y = state ^ 0x4d;
        int z = -(-((state & 0x4d) << 1));
        int next = ((y | z) << 1) - (z ^ y);
        opCounter = next % 128;
        if (next % 2 == 0) {
            return v;
        }
        throw null;
    }

    /**
     * Returns the name given to withIdentity or copied from ErrorArgs.getLabel; validate() puts
     * the same field into its wrapped error message.
     */
    public String getLabel() {
        int s = opCounter + 35;
        int state = s % 128;
        opState = state;
        String l = label;
        int x = state & 0x37;
        int y = -(-(state ^ 0x37 | x));
        int next = (x & y) + (y | x);
        opCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 33 / 0;
        }
        return l;
    }

    /**
     * Copies the builder's fields once. The entries come from getEntries, which builds a fresh
     * unmodifiable list on each call, so this node's validators are fixed at build time.
     */
    private TreeNode(NodeBuilderImpl b) {
        this.major = NodeBuilderImpl.getStart(b);
        this.minor = NodeBuilderImpl.getMinor(b);
        this.level = NodeBuilderImpl.getLevel(b);
        this.slot = NodeBuilderImpl.getSlot(b);
        this.label = NodeBuilderImpl.getLabel(b);
        this.enabled = NodeBuilderImpl.isEnabled(b);
        this.kind = NodeBuilderImpl.getKind(b);
        // Arrays.asList wraps the builder's array without copying it, so a child added to the same
        // builder after build() is also seen by this node. A null array stays null, which build()
        // allows only for non-constructed nodes.
        this.children = NodeBuilderImpl.getChildren(b) == null ? null : Arrays.asList(NodeBuilderImpl.getChildren(b));
        this.entries = NodeBuilderImpl.getEntries(b);
        this.context = NodeBuilderImpl.getContext(b);
        this.scope = NodeBuilderImpl.getScope(b);
    }

    /**
     * Creates a new builder for a tree node.
     *
     * @param context the components the node's validators are created from
     * @return the first builder step
     */
    public static SourceStep newBuilder(MpmComponents context) {
        // The builder starts with its four ints at -1, its kind, label, target, children and
        // visitor null, and keeps only the context.
        NodeBuilderImpl impl = new NodeBuilderImpl(context);
        int t = opState;
        int common = t & 0x3d;
        int rest = (t | 0x3d) & ~common;
        int doubled = -(-(common << 1));
        // The XOR part plus twice the AND part is an ordinary sum, so opCounter becomes (opState +
        // 0x3d) % 128, e.g. 1 + 61 = 62.
        int sum = (rest & doubled) + (rest | doubled);
        opCounter = sum % 128;
        return impl;
    }

    /**
     * Validates the node
     *
     * @param node an input node for the validation
     */
    @Override
    public void validate(final util.emv.model.TreeNode node) throws CodedException {
        // Any CodedException from an entry or from a child at any depth is caught here and
        // rethrown with the same code. A failure three levels down is therefore wrapped once by
        // each enclosing node on the way up.
        try {
            int counter = opCounter;
            int low = counter & 0x49;
            int start = low - ~-(-(counter ^ 0x49 | low)) - 1;
            opState = start % 128;
            Iterator<Validator> ruleEntries;
            if (start % 2 != 0) {
                // Entries run in list order: the range check, then the length check for
                // non-constructed nodes, then the kind or pattern validator. The first one that
                // throws stops the rest and skips the child checks.
                ruleEntries = getEntries().iterator();
            } else {
                getEntries().iterator();
                throw null;
            }
            while (ruleEntries.hasNext()) {
                int before = opCounter;
                int common = before & 0x67;
                int rest = (before | 0x67) & ~common;
                int doubled = common << 1;
                opState = ((rest & doubled) + (rest | doubled)) % 128;
                ruleEntries.next().validate(node);
                // After each entry the counter is set to opState + 17 modulo 128; this only
                // changes the shared fields.
                opCounter = (opState + 17) % 128;
            }
            // Children are checked only for CONSTRUCTED nodes; a primitive node never looks at
            // node.getChildren().
            if (isConstructed()) {
                int state = opState;
                int step = ((state | 0x53) << 1) - ~-(~state & 0x53 | state & ~0x53) - 1;
                opCounter = step % 128;
                // Only the values of the model node's child map are used; each child's own tag
                // picks the registered validator node.
                Iterator<util.emv.model.TreeNode> childNodes = node.getChildren().values().iterator();
                if (step % 2 != 0) {
                    int unused = 26 / 0;
                }
                while (childNodes.hasNext()) {
                    int before = opCounter;
                    opState = ((before ^ 0x4f) + ((before & 0x4f) << 1)) % 128;
                    util.emv.model.TreeNode child = childNodes.next();
                    // The table holds the same node in every slot of its range, so a child with
                    // tag 0x11 finds the node registered for 0x10..0x12. The list has 100 entries,
                    // so a tag outside 0..99 makes get throw IndexOutOfBoundsException rather than
                    // reaching the null check. build() guarantees the list is non-null for
                    // constructed nodes.
                    TreeNode childNode = getChildren().get(child.getTag());
                    if (childNode == null) {
                        // A model child whose tag has no registered node fails with the child's
                        // tag and the parent's tag.
                        throw new LengthError(child.getTag(), node.getTag());
                    }
                    // Recursion: the child node applies its own entries and, when constructed,
                    // checks its own children in turn.
                    childNode.validate(child);
                    int after = opCounter;
                    int differing = after & ~0x79 | ~after & 0x79;
                    int doubled = -(-((after & 0x79) << 1));
                    opState = ((differing ^ doubled) + ((doubled & differing) << 1)) % 128;
                }
            }
            int counterNow = opCounter;
            int mixed = IntMath.sum(counterNow ^ 0x2c, (counterNow & 0x2c) << 1, 0, 1);
            int state = mixed % 128;
            opState = state;
            int common = state & 0x73;
            int rest = (state | 0x73) & ~common;
            int doubled = -(-(common << 1));
            int end = (rest & doubled) + (doubled | rest);
            opCounter = end % 128;
            if (end % 2 != 0) {
                int unused = 25 / 0;
            }
        } catch (CodedException e) {
            // The new message is formatted with the default locale from the failing model node's
            // tag and this node's label, and the caught exception stays attached as the cause.
            throw new CodedException(e.getCode(), String.format(Locale.getDefault(), decryptString("").intern(), node.getTag(), label), e);
        }
    }

    /**
     * Returns the flag set through withEnabled, false when that step was skipped; the arithmetic
     * around it only rewrites the shared fields.
     */
    public boolean isEnabled() {
        int c = opState;
        int x = (c & 0x2a) + (c | 0x2a);
        int y = ~x + ((x & ~0) << 1);
        int state = y % 128;
        opCounter = state;
        boolean value = enabled;
        int next = (state & ~0x6b | ~state & 0x6b) + ((state & 0x6b) << 1);
        opState = next % 128;
        return value;
    }

    /**
     * Returns the unmodifiable list built by buildEntries, so callers can read it but cannot add
     * or remove validators.
     */
    public List<Validator> getEntries() {
        int c = opCounter;
        int x = (c ^ 3) + ((c & 3) << 1);
        opState = x % 128;
        List<Validator> res = entries;
        if (x % 2 == 0) {
            int unused = 5 / 0;
        }
        return res;
    }

    /**
     * Returns the fixed-size tag-indexed list backed by the builder's array, or null for a node
     * built without children. Tags with no registered child hold null.
     */
    public List<TreeNode> getChildren() {
        int c = opState;
        int x = c & 0x57;
        int y = -(-(c ^ 0x57 | x));
        int sum = (x & y) + (y | x);
        int state = sum % 128;
        opCounter = state;
        if (sum % 2 == 0) {
            List<TreeNode> list = children;
            int next = BitOps.sum((state | 0x70) << 1, state ^ 0x70, 0, 1);
            opState = next % 128;
            if (next % 2 == 0) {
                int unused = 45 / 0;
            }
            return list;
        }
        throw null;
    }

    /**
     * Returns the last tag of the range covered by this node.
     *
     * @return the last tag
     */
    public int getMinor() {
        // The returned value is inclusive: addChild registers a child up to and including this
        // tag.
        int c = opState;
        int x = c ^ 0x53;
        int y = (c & 0x53 | x) << 1;
        int z = -x;
        int sum = (y & z) + (z | y);
        opCounter = sum % 128;
        if (sum % 2 == 0) {
            int m = minor;
            c += 91;
            opCounter = c % 128;
            return m;
        }
        throw null;
    }

    /**
     * Tests whether this node is constructed, so that its children are validated by tag.
     *
     * @return true for a constructed node
     */
    public boolean isConstructed() {
        // Only a kind equal to CONSTRUCTED gives true, so a PRIMITIVE node and a node whose kind
        // was set to null both give false.
        int c = opState;
        int x = c & 0x4f;
        int y = (c | 0x4f) & ~x;
        int z = x << 1;
        int sum = (y ^ z) + ((y & z) << 1);
        opCounter = sum % 128;
        if (sum % 2 == 0) {
            boolean constructed;
            if (kind != NodeKind.CONSTRUCTED) {
                int s = opState;
                int a = s & 0x69;
                int b = (s ^ 0x69 | a) << 1;
                int d = -((s | 0x69) & ~a);
                opCounter = (((b | d) << 1) - (d ^ b)) % 128;
                constructed = false;
            } else {
                int s = opState;
                int a = s & 0xf;
                opCounter = (a - ~-(-(s ^ 0xf | a)) - 1) % 128;
                constructed = true;
            }
            int s = opState;
            int a = s & 0x13;
            int b = (s | 0x13) & ~a;
            int d = a << 1;
            int next = (b & d) + (b | d);
            opCounter = next % 128;
            if (next % 2 != 0) {
                int unused = 76 / 0;
            }
            return constructed;
        }
        NodeKind ignored = NodeKind.PRIMITIVE;
        throw null;
    }

    /**
     * Returns the visitor associated with this node
     *
     * @return the visitor
     */
    public Visitor getScope() {
        // Returns the visitor given to withScope, or null; the visitor is stored here only and is
        // not used by validate().
        int c = opState;
        int x = ((c | 0x17) << 1) - (c ^ 0x17);
        int state = opCounter = x % 128;
        Visitor sourceRef = scope;
        int next = state + 62 - 1;
        opState = next % 128;
        return sourceRef;
    }

    /**
     * Builder for tree nodes.
     */
    public static class NodeBuilderImpl implements SourceStep, NodeBuilder, KindStep {
        /**
         * These static fields shadow TreeNode's fields of the same names, so the builder's methods
         * update only the builder's own pair.
         */
        private static int opState;
        private static int opCounter;
        private static char[] charTable;
        static {
            opCounter = 1;
            charTable = new char[] {};
        }
        private final int marker = -1;
        /**
         * All four start at -1. withLevel writes pageNo and withSlot writes size, and that pair is
         * what lengthValidator receives.
         */
        private int start, end, pageNo, size;
        private String label;                               // Name of the built node
        private boolean enabled;
        private NodeKind kind;
        private String target;                              // Source of the value validator, if set
        private TreeNode[] children;                        // Child nodes, indexed by tag
        /**
         * Visitor copied into the node's scope field by the static getScope accessor.
         */
        private Visitor source;
        /**
         * Source of the token reader; createTokenReader is called on it each time buildEntries
         * runs.
         */
        private final MpmComponents owner;

        /**
         * Static accessor used by TreeNode's constructor; it returns pageNo, the value set through
         * withLevel.
         */
        public static int getLevel(final NodeBuilderImpl b) {
            int c = opCounter;
            int x = c ^ 0x79;
            int y = (c & 0x79) << 1;
            int sum = ((x | y) << 1) - (y ^ x);
            int state = sum % 128;
            opState = state;
            int v = b.pageNo;
            int a = state & 0xb;
            int d = state ^ 0xb | a;
            int next = ((a | d) << 1) - (d ^ a);
            opCounter = next % 128;
            if (next % 2 == 0) {
                int unused = 93 / 0;
            }
            return v;
        }

        public static String getLabel(final NodeBuilderImpl b) {
            int c = opState;
            int x = c & 0x3f;
            int y = (c | 0x3f) & ~x;
            int z = x << 1;
            int sum = ((y | z) << 1) - (y ^ z);
            int state = sum % 128;
            opCounter = state;
            boolean even = sum % 2 == 0;
            String name = b.label;
            if (even) {
                int unused = 38 / 0;
            }
            int d = ((state | 8) << 1) - (state ^ 8);
            int next = ((d | 0xffffffff) << 1) - ~d;
            opState = next % 128;
            return name;
        }

        /**
         * Returns end, the last tag given to withIdentity or copied from ErrorArgs.getMinor.
         */
        public static int getMinor(final NodeBuilderImpl b) {
            int c = opCounter;
            int x = c & 0x13;
            int y = -(-(c | 0x13));
            int sum = ((x | y) << 1) - (y ^ x);
            opState = sum % 128;
            boolean odd = sum % 2 != 0;
            int stop = b.end;
            if (odd) {
                int unused = 58 / 0;
            }
            return stop;
        }

        /**
         * Returns start, the first tag given to withIdentity or copied from ErrorArgs.getStart.
         */
        public static int getStart(final NodeBuilderImpl b) {
            int c = opCounter;
            int x = c & ~0x73 | ~c & 0x73;
            int y = -(-((c & 0x73) << 1));
            int sum = (x & y) + (x | y);
            opState = sum % 128;
            boolean odd = sum % 2 != 0;
            int start = b.start;
            if (!odd) {
                int next = (c & ~1 | ~c & 1) + ((c & 1) << 1);
                opState = next % 128;
                return start;
            }
            throw null;
        }

        /**
         * Returns size, the value set through withSlot, which TreeNode stores as slot.
         */
        public static int getSlot(final NodeBuilderImpl b) {
            int c = opState;
            int x = c & ~0x21 | ~c & 0x21;
            int y = (c & 0x21) << 1;
            opCounter = (((x | y) << 1) - (x ^ y)) % 128;
            int res = b.size;
            int a = c & 0x3b;
            int next = ((c | 0x3b) & ~a) - ~-(-(a << 1)) - 1;
            opCounter = next % 128;
            return res;
        }

        // Private constructor used by the static newBuilder method.
        private NodeBuilderImpl(final MpmComponents context) {
            // -1 marks an unset range, level and slot. Either SourceStep method overwrites start
            // and end, while pageNo and size stay -1 unless their optional steps run.
            start = end = pageNo = size = -1;
            label = null;
            enabled = false;
            kind = null;
            target = null;
            children = null;
            source = null;
            owner = context;
        }

        /**
         * Builds the node's validators from one token reader: a range check on start..end, a
         * length check from pageNo and size unless the kind is CONSTRUCTED, and then either a
         * regex check on target or the factory's validator for the kind.
         */
        private List<Validator> buildEntries() {
            ValidatorFactory tokenReader = owner.createTokenReader();
            List<Validator> entries = new ArrayList<>();
            entries.add(tokenReader.rangeValidator(start, end));
            // Constructed nodes get no length check; validate() checks their model children
            // against the child table instead.
            if (kind != NodeKind.CONSTRUCTED) {
                int c = opCounter;
                int x = c ^ 0x37;
                int y = (c & 0x37) << 1;
                opState = (((x | y) << 1) - (y ^ x)) % 128;
                // With neither withLevel nor withSlot called, both arguments here are -1.
                entries.add(tokenReader.lengthValidator(pageNo, size));
                int d = opCounter;
                int a = d & 0x3f;
                opState = (((d | 0x3f) & ~a) + (a << 1)) % 128;
            }

            // A target set through withTarget takes precedence, and the kind's own validator is
            // then not requested at all.
            String pattern = target;
            if (pattern == null) {
                // Without a target string the kind's own validator is used, if there is one.
                int c = opCounter;
                int sum = (c & ~0x5d | ~c & 0x5d) - ~((c & 0x5d) << 1) - 1;
                opState = sum % 128;
                if (sum % 2 != 0) {
                    tokenReader.forType(kind);
                    throw null;
                }
                // forType may return null for a kind that has no validator of its own; the list
                // then ends after the range check and any length check.
                Validator validator = tokenReader.forType(kind);
                if (validator != null) {
                    int s = opState;
                    int a = s ^ 0x21;
                    int d = -(-((s & 0x21) << 1));
                    int next = (a & d) + (d | a);
                    opCounter = next % 128;
                    entries.add(validator);
                    if (next % 2 == 0) {
                        int unused = 62 / 0;
                    }
                }
                int s = opCounter;
                opState = (((s | 0x55) << 1) - ~-(~s & 0x55 | s & ~0x55) - 1) % 128;
            } else {
                entries.add(tokenReader.regexValidator(pattern));
                int d = opCounter + 58;
                opState = (((d | 0xffffffff) << 1) - ~d) % 128;
            }

            // The read-only wrapper is what TreeNode keeps as its entries.
            List<Validator> entries1 = Collections.unmodifiableList(entries);
            int h = opCounter;
            int next = (h ^ 0x23) + ((h & 0x23) << 1);
            opState = next % 128;
            if (next % 2 != 0) {
                int unused = 80 / 0;
            }
            return entries1;
        }

        @Override
        public NodeBuilder withLevel(final int level) {
            int c = opCounter;
            int x = c & 0x55;
            int y = c ^ 0x55 | x;
            int sum = ((x | y) << 1) - (y ^ x);
            opState = sum % 128;
            boolean odd = sum % 2 != 0;
            NodeBuilderImpl r = setLevel(level);
            if (odd) {
                int unused = 64 / 0;
            }
            int s = opState;
            int a = s & 0x6d;
            int next = ((s ^ 0x6d | a) << 1) - ((s | 0x6d) & ~a);
            opCounter = next % 128;
            return r;
        }

        @Override
        public NodeBuilder withChild(final TreeNode child) {
            int c = opState;
            int mixed = BitMixer.mix(c ^ 0x7e, (c & 0x7e) << 1, 0, -1);
            opCounter = mixed % 128;
            boolean even = mixed % 2 == 0;
            NodeBuilderImpl out = addChild(child);
            if (even) {
                int unused = 77 / 0;
            }
            int s = opCounter;
            int a = s & 0x43;
            int b = s ^ 0x43 | a;
            int next = ((a | b) << 1) - (b ^ a);
            opState = next % 128;
            if (next % 2 == 0) {
                return out;
            }
            throw null;
        }

        @Override
        public NodeBuilder withSlot(final int slot) {
            int c = opCounter;
            int x = c ^ 0x29;
            int y = (c & 0x29 | x) << 1;
            int z = -x;
            int sum = ((y | z) << 1) - (y ^ z);
            opState = sum % 128;
            if (sum % 2 == 0) {
                NodeBuilderImpl built = setSlot(slot);
                int s = opCounter;
                int a = s & 0x19;
                int next = a + (s ^ 0x19 | a);
                opState = next % 128;
                if (next % 2 != 0) {
                    int unused = 4 / 0;
                }
                return built;
            }
            setSlot(slot);
            throw null;
        }

        @Override
        public KindStep withSource(final ErrorArgs args) {
            int c = opCounter;
            int sum = (c ^ 0x59) + ((c & 0x59) << 1);
            opState = sum % 128;
            NodeBuilderImpl res = setArgs(args);
            int d = opCounter + 7 - 1;
            int next = ~d + ((d & ~0) << 1);
            opState = next % 128;
            if (next % 2 == 0) {
                return res;
            }
            throw null;
        }

        @Override
        public NodeBuilder withScope(Visitor source) {    // Sets the visitor.
            int c = opState;
            int sum = (c ^ 0x4d) + ((c & 0x4d) << 1);
            opCounter = sum % 128;
            NodeBuilderImpl tokenVisitor = setScope(source);
            int s = opState;
            int a = s & 0x41;
            int next = ((s | 0x41) & ~a) + (a << 1);
            opCounter = next % 128;
            if (next % 2 == 0) {
                int unused = 15 / 0;
            }
            return tokenVisitor;
        }

        @Override
        public KindStep withIdentity(int start, int end, String label) {
            int c = opCounter;
            int x = c & 0x1b;
            int sum = x + (c ^ 0x1b | x);
            opState = sum % 128;
            NodeBuilderImpl result = setIdentity(start, end, label);
            int s = opState;
            int next = (s & 0x7d) + (s | 0x7d);
            opCounter = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }

        @Override
        public NodeBuilder withTarget(String t) {
            int c = opCounter;
            int sum = (c ^ 0x19) + ((c & 0x19) << 1);
            opState = sum % 128;
            NodeBuilderImpl x = setTarget(t);
            int s = opCounter;
            int a = s & 0x57;
            int b = s ^ 0x57 | a;
            opState = ((a & b) + (b | a)) % 128;
            return x;
        }

        /**
         * Writes the builder's size field, which the node exposes as slot.
         */
        public NodeBuilderImpl setSlot(int slot) {
            int c = opCounter;
            int x = (c ^ 0x37 | c & 0x37) << 1;
            int y = -(~c & 0x37 | c & ~0x37);
            int sum = (x & y) + (y | x);
            opState = sum % 128;
            size = slot;
            if (sum % 2 != 0) {
                int unused = 7 / 0;
            }
            return this;
        }

        /**
         * No check that start is at most end; addChild registers nothing for a child whose start
         * is above its end.
         */
        public NodeBuilderImpl setIdentity(int start, int end, String label) {
            int c = opCounter;
            int sum = c + 25;
            opState = sum % 128;
            this.start = start;
            this.end = end;
            this.label = label;
            int x = (c ^ 0x4a) + ((c & 0x4a) << 1);
            // (x & ~0) is x and (x | -1) is -1, so next is x - 1. Since x is c + 0x4a, opState
            // ends as (c + 73) % 128.
            int next = (x & ~0) + (x | 0xffffffff);
            opState = next % 128;
            if (next % 2 != 0) {
                int unused = 84 / 0;
            }
            return this;
        }

        /**
         * Reads start, last tag and label from args and forwards them to setIdentity, so a null
         * args throws NullPointerException.
         */
        public NodeBuilderImpl setArgs(ErrorArgs a) {
            int c = opState;
            int x = c & 0x11;
            int y = c ^ 0x11 | x;
            opCounter = ((x & y) + (y | x)) % 128;
            setIdentity(a.getStart(), a.getMinor(), a.getLabel());
            int mixed = BitMixer.mix(opState, 44, 0, -1);
            opCounter = mixed % 128;
            return this;
        }

        @Override
        public NodeBuilder withKind(NodeKind kind) {
            int c = opCounter;
            int x = c & 0x4f;
            int sum = ((c ^ 0x4f | x) << 1) - ~-((c | 0x4f) & ~x) - 1;
            opState = sum % 128;
            NodeBuilderImpl inst = setKind(kind);
            int next = opState + 92 - 1;
            opCounter = next % 128;
            if (next % 2 != 0) {
                return inst;
            }
            throw null;
        }

        @Override
        public NodeBuilder withEnabled(boolean enabled) {
            int c = opCounter;
            int sum = ((c | 5) << 1) - (~c & 5 | c & ~5);
            opState = sum % 128;
            boolean odd = sum % 2 != 0;
            NodeBuilderImpl res = setEnabled(enabled);
            if (odd) {
                int unused = 0 / 0;
            }
            int s = opCounter;
            int x = (s ^ 0x2b | s & 0x2b) << 1;
            int y = -(~s & 0x2b | s & ~0x2b);
            opState = ((x ^ y) + ((y & x) << 1)) % 128;
            return res;
        }

        /**
         * Stores level in pageNo on both branches.
         */
        public NodeBuilderImpl setLevel(int level) {
            int c = opState;
            int x = c & 0x41;
            int y = -(-(c ^ 0x41 | x));
            int sum = ((x | y) << 1) - (x ^ y);
            opCounter = sum % 128;
            if (sum % 2 != 0) {
                pageNo = level;
                int a = c & 7;
                int b = c ^ 7 | a;
                opCounter = ((a & b) + (a | b)) % 128;
                return this;
            }
            pageNo = level;
            throw null;
        }

        @Override
        public TreeNode build() {
            int c = opCounter;
            int sum = (c & ~0x33 | ~c & 0x33) + ((c & 0x33) << 1);
            opState = sum % 128;
            if (kind == NodeKind.CONSTRUCTED) {
                int s = opState;
                int x = s & ~0x13 | ~s & 0x13;
                int y = -(-((s & 0x13) << 1));
                opCounter = ((x & y) + (y | x)) % 128;
                checkNotNull(children, decodeString(false, "", new int[]{}).intern());
                int d = opCounter;
                int a = d & 3;
                int b = -(-(d ^ 3 | a));
                opState = ((a & b) + (b | a)) % 128;
            }

            TreeNode result = new TreeNode(this);
            int next = opState + 27;
            opCounter = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }

        /**
         * Stores the kind; null is accepted and is treated like a non-constructed kind everywhere.
         */
        public NodeBuilderImpl setKind(NodeKind k) {
            int c = opCounter;
            int x = (c ^ 0x29 | c & 0x29) << 1;
            int y = -(~c & 0x29 | c & ~0x29);
            int sum = (x & y) + (y | x);
            int state = sum % 128;
            opState = state;
            kind = k;
            int a = state & 0x1b;
            int next = a - ~-(-(state ^ 0x1b | a)) - 1;
            opCounter = next % 128;
            if (next % 2 != 0) {
                return this;
            }
            throw null;
        }

        /**
         * Produces a string from a slice of charTable described by layout. It copies layout[1]
         * chars starting at layout[0], optionally rebuilds them from flag bytes, optionally
         * rotates them by layout[3] and reverses them, and subtracts layout[2] from each char when
         * that value is positive.
         */
        private static String decodeString(boolean reverse, String flagText, int[] layout) {
            try {
                int c = opCounter + 89;
                opState = c % 128;
                byte[] flags = flagText != null ? flagText.getBytes("") : null;
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                char[] decoded;
                if (flags != null) {
                    int d = opCounter + 79;
                    opState = d % 128;
                    decoded = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        int e = opCounter + 11;
                        opState = e % 128;
                        if (flags[i] == 1) {
                            // Each output char is twice the stored char, plus one when its flag
                            // byte is 1, minus the previous output char; the first char uses 0 as
                            // the previous one.
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                } else {
                    decoded = chars;
                }
                if (rotation > 0) {
                    int d = opState + 61;
                    opCounter = d % 128;
                    char[] rotated = new char[length];
                    ArrayCopier.copy(decoded, 0, rotated, 0, length, length, rotation, rotated, 0, decoded, rotation, rotated, rotation, decoded, 0);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        reversed[i] = decoded[length - i - 1];
                    }
                    decoded = reversed;
                }
                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        decoded[i] -= layout[2];
                    }
                }
                String result = new String(decoded);
                int next = opState + 105;
                opCounter = next % 128;
                if (next % 2 != 0) {
                    return result;
                }
                throw null;
            } catch (Throwable thrown) {
                // Any exception, checked or not, leaves unchanged through sneakyThrow, so callers
                // see the original type rather than a wrapper.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Stores the pattern read later by buildEntries; each build() of this builder uses the
         * latest value.
         */
        public NodeBuilderImpl setTarget(String target) {
            int c = opCounter;
            int sum = (c & ~0x1b | ~c & 0x1b) - ~((c & 0x1b) << 1) - 1;
            int state = sum % 128;
            opState = state;
            this.target = target;
            int a = state & 0x19;
            int next = ((state | 0x19) & ~a) - ~(a << 1) - 1;
            opCounter = next % 128;
            return this;
        }

        /**
         * Registers child in every slot from its first to its last tag. The 100-slot array is made
         * on the first call, so tags must lie in 0..99 or the store throws
         * ArrayIndexOutOfBoundsException.
         */
        public NodeBuilderImpl addChild(final TreeNode child) {
            int c = opState;
            int x = c & 0x35;
            int sum = (~x & (c | 0x35)) + (x << 1);
            opCounter = sum % 128;
            if (sum % 2 != 0) {
                if (children == null) {
                    int a = c & 0x25;
                    int next = a + (c ^ 0x25 | a);
                    opCounter = next % 128;
                    children = new TreeNode[50 * 2];
                }
                // Register the child under every tag of its range.
                int min = child.getMajor();
                int d = opCounter;
                opState = ((d ^ 0x3f) + ((d & 0x3f) << 1)) % 128;
                // getMinor is read again on each pass, and both branches add one: a child for
                // 0x10..0x12 fills slots 16, 17 and 18, and the loop stops when min reaches 19.
                while (min <= child.getMinor()) {
                    int j = BitMath.combine(opState, 23, 1, 0, 1);
                    opCounter = j % 128;
                    if (j % 2 == 0) {
                        children[min] = child;
                        min = ((min | 1) << 1) - (min ^ 1);
                        continue;
                    }
                    children[min] = child;
                    min = (min & ~1 | ~min & 1) + ((min & 1) << 1);
                }
                int s = opState;
                int mixed = IntMath.sum(s & 0x46, s | 0x46, 0, 1);
                opCounter = mixed % 128;
                if (mixed % 2 != 0) {
                    return this;
                }
                throw null;
            }
            throw null;
        }

        /**
         * Throws IllegalArgumentException when o is null, with a message formatted from name and
         * this builder's start, end and label; a non-null o passes.
         */
        private void checkNotNull(Object o, String name) {
            int c = opCounter;
            int x = c & 0x69;
            int sum = ((c ^ 0x69 | x) << 1) - (~x & (c | 0x69));
            opState = sum % 128;
            if (sum % 2 != 0) {
                int unused = 45 / 0;
            }
            if (o != null) {
                int a = c & 0x57;
                int next = (~a & (c | 0x57)) + (a << 1);
                opState = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                throw null;
            }

            throw new IllegalArgumentException(String.format(Locale.getDefault(), decodeString(false, "", new int[]{}).intern(), name, start, end, label));
        }

        /**
         * Stores the flag that TreeNode copies through the static isEnabled accessor.
         */
        public NodeBuilderImpl setEnabled(boolean enabled) {
            int c = opCounter;
            int x = c & 0x67;
            int sum = ((c ^ 0x67 | x) << 1) - ~-((c | 0x67) & ~x) - 1;
            int state = sum % 128;
            opState = state;
            this.enabled = enabled;
            int y = state ^ 0x45;
            int z = (state & 0x45 | y) << 1;
            int w = -y;
            opCounter = ((z ^ w) + ((w & z) << 1)) % 128;
            return this;
        }

        // Sets the visitor.
        public NodeBuilderImpl setScope(final Visitor source) {
            int c = opState;
            int x = c & 0x13;
            int y = ~x & (c | 0x13);
            int z = -(-(x << 1));
            opCounter = ((y ^ z) + ((z & y) << 1)) % 128;
            this.source = source;
            int a = c & 0x7d;
            int next = a + (c ^ 0x7d | a);
            opCounter = next % 128;
            if (next % 2 == 0) {
                int unused = 81 / 0;
            }
            return this;
        }

        /**
         * Gives TreeNode's constructor the components the builder was created with.
         */
        public static MpmComponents getContext(NodeBuilderImpl builder) {
            int c = opState;
            int x = c & 0x59;
            int y = (c ^ 0x59 | x) << 1;
            int z = -((c | 0x59) & ~x);
            int sum = (y ^ z) + ((z & y) << 1);
            int state = opCounter = sum % 128;
            MpmComponents st = builder.owner;
            int next = state + 125;
            opState = next % 128;
            if (next % 2 == 0) {
                return st;
            }
            throw null;
        }

        /**
         * Returns the builder's own array, not a copy; TreeNode wraps it with Arrays.asList, so
         * both share later writes.
         */
        public static TreeNode[] getChildren(NodeBuilderImpl b) {
            int c = opState;
            int sum = ((c | 0x2f) << 1) - (c ^ 0x2f);
            int state = sum % 128;
            opCounter = state;
            TreeNode[] r = b.children;
            int x = ((state | 0x1a) << 1) - (state ^ 0x1a);
            int next = ((x | 0xffffffff) << 1) - ~x;
            opState = next % 128;
            if (next % 2 == 0) {
                return r;
            }
            throw null;
        }

        /**
         * Returns the kind stored by setKind, possibly null.
         */
        public static NodeKind getKind(NodeBuilderImpl b) {
            int c = opState;
            int x = c & 0xf;
            int sum = ((c ^ 0xf | x) << 1) - ((c | 0xf) & ~x);
            opCounter = sum % 128;
            boolean even = sum % 2 == 0;
            NodeKind res = b.kind;
            if (even) {
                int unused = 34 / 0;
            }
            return res;
        }

        /**
         * Runs buildEntries on every call, so each call asks owner for a new token reader and
         * returns a new list.
         */
        public static List getEntries(NodeBuilderImpl b) {
            int c = opCounter;
            int x = c & ~0x43 | ~c & 0x43;
            int y = -(-((c & 0x43) << 1));
            opState = ((x ^ y) + ((y & x) << 1)) % 128;
            List<Validator> entries = b.buildEntries();
            int s = opState;
            int next = (s ^ 0x3f) + ((s & 0x3f) << 1);
            opCounter = next % 128;
            if (next % 2 != 0) {
                return entries;
            }
            throw null;
        }

        /**
         * Returns the visitor stored by setScope, or null.
         */
        public static Visitor getScope(NodeBuilderImpl b) {
            int c = opCounter;
            int mixed = IntMath.sum(c & 0x1a, c | 0x1a, 0, 1);
            int state = mixed % 128;
            opState = state;
            Visitor ret = b.source;
            int next = (state ^ 0x1b) + ((state & 0x1b) << 1);
            opCounter = next % 128;
            if (next % 2 != 0) {
                int unused = 87 / 0;
            }
            return ret;
        }

        /**
         * Returns the flag stored by setEnabled, false by default.
         */
        public static boolean isEnabled(NodeBuilderImpl b) {
            int c = opState;
            int x = c ^ 0x49;
            int y = -(-((c & 0x49) << 1));
            opCounter = (((x | y) << 1) - (x ^ y)) % 128;
            boolean result = b.enabled;
            int a = c & ~0x55 | ~c & 0x55;
            int d = (c & 0x55) << 1;
            int next = (a & d) + (d | a);
            opCounter = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }

        /**
         * The unchecked cast to T lets a checked exception leave a method that does not declare
         * it. The RuntimeException return type lets callers write throw sneakyThrow(e), although
         * the method itself never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * First builder step: the covered tag range and the node's name.
     */
    public interface SourceStep {
        KindStep withIdentity(int start, int end, String label);

        /**
         * Same step as withIdentity, but the range and label are read from args.
         */
        KindStep withSource(ErrorArgs args);
    }

    /**
     * Last builder step: optional properties and building the node.
     */
    public interface NodeBuilder {
        /**
         * Finishes the chain; see NodeBuilderImpl.build for the check on constructed nodes.
         */
        TreeNode build();
        NodeBuilder withLevel(int level);
        NodeBuilder withScope(Visitor source);
        NodeBuilder withEnabled(boolean enabled);
        /**
         * May be called several times to fill the tag-indexed child table.
         */
        NodeBuilder withChild(TreeNode child);
        NodeBuilder withSlot(int slot);
        NodeBuilder withTarget(String target);
    }

    /**
     * Builder step choosing the node kind.
     */
    public interface KindStep {
        /**
         * The only step between the source step and the optional properties, so through these
         * interfaces a node cannot be built without choosing a kind.
         */
        NodeBuilder withKind(NodeKind kind);
    }

}
