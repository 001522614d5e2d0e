package util.emv.parse;

/**
 * The format of a data object of the code: numeric (short pattern), alphanumeric special (long
 * pattern), any string (unchecked), or a template holding data objects (constructed).
 */
public enum NodeKind {
    CONSTRUCTED, LONG_PATTERN, PRIMITIVE, SHORT_PATTERN, UNCHECKED;
}
