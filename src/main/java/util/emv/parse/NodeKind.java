package util.emv.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NodeKind {
    BRANCH, CONSTRUCTED, CONTAINER, LEAF, LONG_PATTERN, PRIMITIVE, ROOT, SHORT_PATTERN, UNCHECKED, VALUE;
}
