package unnamed;

/**
 * Query answered by the temporal itself for its zone ID.
 */
public final class ZoneIdQuery implements TemporalQuery<ZoneId> {

    /**
     * The temporal itself answers this strict query, so it returns null when no zone ID is known.
     */
    @Override
    public final ZoneId queryFrom(TemporalAccessor temporal) {
        return temporal.query(this);
    }

}
