/*
 * Describes a date-time field: its value range, whether it is date or time based, how to read it
 * from a temporal, and how to set it on an adjustable one.
 */
package unnamed;

public interface TemporalField {
    <R extends AdjustableDateTime> R adjustInto(R temporal, long newValue);

    long getFrom(DateTimeAccessor temporal);

    boolean isDateBased();

    boolean isSupportedBy(DateTimeAccessor temporal);

    boolean isTimeBased();

    FieldRange range();

    FieldRange rangeRefinedBy(DateTimeAccessor temporal);
}
