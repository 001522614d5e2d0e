package unnamed;

/**
 * Common implementations of {@link TemporalQuery}.
 */
public final class TemporalQueries {

    /**
     * A strict query for the zone ID.
     */
    public static final ZoneIdQuery ZONE_ID = new ZoneIdQuery();

    /**
     * A query answered by the temporal itself for its precision.
     */
    public static final TemporalQuery<TemporalUnit> PRECISION =
            new TemporalQuery<TemporalUnit>() {
                // Delegating to temporal.query(this) lets each temporal decide what its precision
                // is.
                @Override
                public TemporalUnit queryFrom(TemporalAccessor temporal) {
                    return temporal.query(this);
                }
            };

    /**
     * A query answered by the temporal itself for its chronology.
     */
    public static final TemporalQuery<Chronology> CHRONOLOGY =
            new TemporalQuery<Chronology>() {
                // Delegating to temporal.query(this) lets each temporal decide what its chronology
                // is.
                @Override
                public Chronology queryFrom(TemporalAccessor temporal) {
                    return temporal.query(this);
                }
            };

    /**
     * A query for the zone ID, falling back to the zone offset.
     */
    public static final TemporalQuery<ZoneId> ZONE =
            new TemporalQuery<ZoneId>() {
                @Override
                public ZoneId queryFrom(TemporalAccessor temporal) {
                    // The zone ID is tried first, so a temporal with only an offset still gives a
                    // ZoneId.
                    ZoneId zone = temporal.query(ZONE_ID);
                    return (zone != null ? zone : temporal.query(ZONE_OFFSET));
                }
            };

    /**
     * A query for the zone offset, read from {@link ChronoField#OFFSET_SECONDS}; null if not supported.
     */
    public static final TemporalQuery<ZoneOffset> ZONE_OFFSET =
            new TemporalQuery<ZoneOffset>() {
                @Override
                public ZoneOffset queryFrom(TemporalAccessor temporal) {
                    ChronoField offsetSecs = ChronoField.OFFSET_SECONDS;
                    // Offset seconds become a ZoneOffset; for example 3600 gives +01:00.
                    return (temporal.isSupported(offsetSecs) ? ZoneOffset.ofTotalSeconds(temporal.get(offsetSecs)) : null);
                }
            };

    /**
     * A query for the local date, read from {@link ChronoField#EPOCH_DAY}; null if not supported.
     */
    public static final TemporalQuery<LocalDate> LOCAL_DATE =
            new TemporalQuery<LocalDate>() {
                @Override
                public LocalDate queryFrom(TemporalAccessor temporal) {
                    ChronoField epochDay = ChronoField.EPOCH_DAY;
                    // For example, epoch day 0 gives 1970-01-01.
                    return (temporal.isSupported(epochDay) ? LocalDate.ofEpochDay(temporal.getLong(epochDay)) : null);
                }
            };

    /**
     * A query for the local time, read from {@link ChronoField#NANO_OF_DAY}; null if not supported.
     */
    public static final TemporalQuery<LocalTime> LOCAL_TIME =
            new TemporalQuery<LocalTime>() {
                @Override
                public LocalTime queryFrom(TemporalAccessor temporal) {
                    ChronoField nanoOfDay = ChronoField.NANO_OF_DAY;
                    // For example, nano-of-day 3600000000000 gives 01:00.
                    return (temporal.isSupported(nanoOfDay) ? LocalTime.ofNanoOfDay(temporal.getLong(nanoOfDay)) : null);
                }
            };

}
