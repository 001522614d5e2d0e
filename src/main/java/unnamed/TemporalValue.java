/*
 * A temporal accessor that returns adjusted values, by adjuster, by adding amounts or by setting a
 * field, and measures the distance to another value in a unit.
 */
package unnamed;

public interface TemporalValue extends TemporalAccessor {
    TemporalValue adjustTo(ValueAdjuster adjuster);

    long untilUnit(TemporalValue other, TimeUnitKind unit);

    TemporalValue plusUnit(long amount, TimeUnitKind unit);

    TemporalValue plusAmount(long amount, AmountKind kind);

    TemporalValue withField(long newValue, TemporalField temporalField);
}
