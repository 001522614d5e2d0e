/*
 * Moves a temporal value by a number of days computed from its current weekday and a target
 * weekday; mode decides whether an exact match is left alone and which formula and add call are
 * used.
 */
package unnamed;

public final class DayOfWeekAdjuster implements DateAdjuster {
    public final int mode;
    public final int targetDay;

    public DayOfWeekAdjuster(int mode, Weekday day) {
        DnsResolverImpl.checkNotNull(day, "dayOfWeek");
        this.mode = mode;
        // Stores the numeric weekday value so adjustInto can compare it directly with the
        // DAY_OF_WEEK field.
        this.targetDay = day.getValue();
    }

    @Override
    public final TemporalValue adjustInto(TemporalValue temporalValue) {
        int current = temporalValue.get(DateField.DAY_OF_WEEK);
        int target = this.targetDay;
        int mode = this.mode;
        // Modes 0 and 1 return a value already on the target day unchanged, while higher modes
        // always move it, e.g. even mode with both days 5 adds 7.
        if (mode < 2 && current == target) {
            return temporalValue;
        }
        // Even modes add days forward to the next target day: current 3 and target 5 give 2, and
        // current 6 and target 2 give 7 - 4 = 3.
        if ((mode & 1) == 0) {
            int diff = current - target;
            return temporalValue.plusUnit(diff >= 0 ? 7 - diff : -diff, DateUnit.DAYS);
        }
        // Odd modes compute the count from target - current and pass it to plusAmount, e.g.
        // current 3 and target 5 give 7 - 2 = 5.
        int diff = target - current;
        return temporalValue.plusAmount(diff >= 0 ? 7 - diff : -diff, DateUnit.DAYS);
    }
}
