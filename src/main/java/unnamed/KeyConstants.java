/*
 * Two shared, preallocated FieldReader.Options constants, with one and two entries.
 */
package unnamed;

public final class KeyConstants {
    public static final FieldReader.Options emptyKey = FieldReader.Options.of("");
    public static final FieldReader.Options emptyKeyValue = FieldReader.Options.of("", "");
}
