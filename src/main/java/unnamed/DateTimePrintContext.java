package unnamed;

import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.zone.ZoneRulesException;

/**
 * Context object used during date and time printing.
 * <p>
 * This class provides a single wrapper to items used in the format.
 */
public final class DateTimePrintContext {
    public final Locale locale;

    public final DecimalStyle decimalStyle;

    public final TemporalAccessor temporal;

    public int strictness;

    /**
     * Builder overrides apply only where they differ from the temporal's own chronology or zone.
     * If neither survives, the temporal is printed as is, without a wrapper.
     */
    public DateTimePrintContext(TemporalAccessor temporal, DateTimeBuilder builder) {
        Chronology overrideChrono = builder.chronology;
        ZoneId overrideZone = builder.zone;

        if (overrideChrono != null || overrideZone != null) {
            Chronology temporalChrono = temporal.query(TemporalQueries.CHRONO);
            ZoneId temporalZone = temporal.query(TemporalQueries.ZONE_ID);
            // When areEqual reports a match, the override is cleared, so an override equal to the
            // temporal's own value changes nothing.
            if (DnsResolverImpl.areEqual(temporalChrono, overrideChrono)) {
                overrideChrono = null;
            }
            if (DnsResolverImpl.areEqual(temporalZone, overrideZone)) {
                overrideZone = null;
            }

            if (overrideChrono != null || overrideZone != null) {
                Chronology effectiveChrono = (overrideChrono != null ? overrideChrono : temporalChrono);
                ZoneId effectiveZone = (overrideZone != null ? overrideZone : temporalZone);
                ChronoLocalDate chronoDate = null;

                if (overrideZone != null) {
                    // A temporal with instant seconds is rebuilt as a zoned date-time in the
                    // override zone, using ISO when no chronology is known. It returns early, so
                    // it is never wrapped and a chronology override is not checked against its
                    // fields.
                    if (temporal.isSupported(ChronoField.INSTANT_SECONDS)) {
                        effectiveChrono = (effectiveChrono != null ? effectiveChrono : IsoChronology.INSTANCE);
                        temporal = effectiveChrono.zonedDateTime(Instant.from(temporal), overrideZone);
                        // an instant-based temporal is converted directly and not wrapped
                        this.temporal = temporal;
                        this.locale = builder.locale;
                        this.decimalStyle = builder.decimalStyle;
                        return;
                    } else {
                        // With no instant, the zone cannot be converted, only checked. A
                        // fixed-offset zone reduces to its offset; reading it at the epoch is
                        // enough because that offset never changes. If rules fail to load, the
                        // zone is kept as given.
                        ZoneId ruleZone;
                        try {
                            ZoneRules rules = overrideZone.getRules();
                            if (rules.isFixedOffset()) {
                                Instant fixedInstant = Instant.EPOCH;
                                ruleZone = rules.getOffset(fixedInstant);
                            } else {
                                ruleZone = overrideZone;
                            }
                        } catch (ZoneRulesException ex) {
                            ruleZone = overrideZone;
                        }
                        ZoneOffset temporalOffset = temporal.query(TemporalQueries.ZONE_OFFSET);
                        // enforce offset restriction
                        if (ruleZone instanceof ZoneOffset) {
                            if (temporalOffset != null && !ruleZone.equals(temporalOffset)) {
                                throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporal);
                            }
                        }
                    }
                }
                if (overrideChrono != null) {
                    if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                        chronoDate = effectiveChrono.date(temporal);
                    } else {
                        // check for date fields other than epoch-day, ignoring case of converting null to ISO
                        if (overrideChrono != IsoChronology.INSTANCE || temporalChrono != null) {
                            for (ChronoField f : ChronoField.values()) {
                                if (f.isDateBased() && temporal.isSupported(f)) {
                                    throw new DateTimeException("Invalid override chronology for temporal: " + overrideChrono + " " + temporal);
                                }
                            }
                        }
                    }
                }
                // chronoDate stays null unless the chronology override was applied through epoch
                // day.
                temporal = new OverrideTemporal(chronoDate, temporal, effectiveChrono, effectiveZone);
            }
        }
        this.temporal = temporal;
        this.locale = builder.locale;
        this.decimalStyle = builder.decimalStyle;
    }

    /**
     * Gets the value of the specified field from the context temporal.
     * <p>
     * If the value is not available and strictness is zero or less, the exception
     * is rethrown. If the value is not available and strictness is positive, then
     * null is returned.
     *
     * @param field the field to query in the temporal, not null
     * @return the value of the field, null if unavailable and strictness is positive
     * @throws DateTimeException if the value is unavailable and strictness is zero or less
     */
    public final Long getValue(TemporalField field) {
        try {
            return temporal.getLong(field);
        } catch (DateTimeException ex) {
            if (strictness <= 0) {
                throw ex;
            }
            return null;
        }
    }

    /**
     * Queries the temporal being formatted.
     * <p>
     * The specified query is invoked passing the temporal. If the query returns
     * null and strictness is zero, an exception is thrown.
     *
     * @param <R>   the type of the query result
     * @param query the query to invoke, not null
     * @return the query result, null may be returned when strictness is not zero
     * @throws DateTimeException if the result is null and strictness is zero
     */
    public final <R> R query(TemporalQueryTyped<R> query) {
        TemporalAccessor temporal = this.temporal;
        R result = temporal.query(query);
        // Only exactly zero throws here. A negative strictness returns null, whereas getValue
        // rethrows for any value of zero or less.
        if (result == null && strictness == 0/* STRICT */) {
            throw new DateTimeException("Unable to extract value: " + temporal.getClass());
        }
        return result;
    }

    @Override
    public final String toString() {
        return temporal.toString();
    }

}
