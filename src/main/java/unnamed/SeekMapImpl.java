/*
 * Seek map over two parallel arrays, one of times and one of byte positions, searched with
 * binarySearchFloor. Both arrays therefore need to be ascending, of equal length and non-empty.
 * Time-to-position lookups return one or two bracketing points, position-to-time lookups return
 * the floor entry's time, and seeking is always reported as supported.
 */
package unnamed;

public final class SeekMapImpl implements PositionSeeker {

    // Member data
    public final long durationUs;
    public final long totalBytes;
    public final long[] timesUs;
    public final long[] positionsBytes;

    @Override
    public final SeekTable.Points getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        // With times {0, 1000, 2000} and timeUs 1500, the floor index is 1, so the start point is
        // (1000, positions[1]).
        int position = PlatformUtils.binarySearchFloor(times, timeUs, true);
        long startTimeUs = times[position];
        long[] positions = this.positionsBytes;
        PlaybackPosition startPosition = new PlaybackPosition(startTimeUs, positions[position]);

        // A second point is added only when timeUs lies strictly after the start and a next entry
        // exists. Continuing the example, 1500 gives points at 1000 and 2000, while 1000 exactly,
        // or 2500 landing on the last entry, give the start point twice.
        if (startTimeUs < timeUs && position != times.length - 1) {
            PlaybackPosition endPosition = new PlaybackPosition(times[position + 1], positions[position + 1]);
            return new SeekTable.Points(startPosition, endPosition);
        } else {
            return new SeekTable.Points(startPosition, startPosition);
        }
    }

    @Override
    public final long getDataSize() {
        return this.totalBytes;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeUsForPosition(long position) {
        // Same floor search, run on the byte positions, with its index mapped back to the time at
        // that index.
        int index = PlatformUtils.binarySearchFloor(this.positionsBytes, position, true);
        return this.timesUs[index];
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    /**
     * The arrays are kept by reference, not copied.
     */
    public SeekMapImpl(long timesUs[], long positionsBytes[], long durationUs, long totalBytes) {
        this.timesUs = timesUs;
        this.positionsBytes = positionsBytes;
        this.durationUs = durationUs;
        this.totalBytes = totalBytes;
    }
}
