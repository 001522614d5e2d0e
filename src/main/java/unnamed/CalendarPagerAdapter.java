/*
 * Pages a MaterialCalendarView one week at a time. Range maps page positions to the weeks from the
 * oldest to the newest day, each week starting on the view's first day of week. createView builds
 * a CalendarDayView for the week at a position, and indexOf finds a view's page from that view's
 * first day.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarPagerAdapter extends BaseCalendarAdapter {
    public CalendarPagerAdapter(MaterialCalendarView mcv) {
        super(mcv);
    }

    @Override
    public final DateRangeIndex createRangeIndex(CalendarDay oldestDay, CalendarDay newestDay) {
        // The calendar's current first day of week decides where every page's week begins.
        return new Range(oldestDay, newestDay, this.mcv.getFirstDayOfWeek());
    }

    @Override
    public final int indexOf(PagerView view) {
        // Assumes the view is a CalendarDayView, which isInstanceOfView checks.
        CalendarDay firstDay = ((CalendarDayView) view).firstDay;
        return rangeIndex.indexOf(firstDay);
    }

    @Override
    public final PagerView createView(int position) {
        CalendarDay day = this.getItem(position);
        MaterialCalendarView materialCalendarView2 = this.mcv;
        DayOfWeekValue firstDayOfWeek = materialCalendarView2.getFirstDayOfWeek();
        boolean showWeekDays = this.showWeekDays;
        return new CalendarDayView(materialCalendarView2, day, firstDayOfWeek, showWeekDays);
    }

    @Override
    public final boolean isInstanceOfView(Object object) {
        return object instanceof CalendarDayView;
    }

    public static final class Range implements DateRangeIndex {
        public final int count;
        public final DayOfWeekValue firstDayOfWeek;
        public final CalendarDay startDay;


        /**
         * For example, if weeks start on Monday and oldestDay is a Wednesday, startDay becomes the
         * Monday two days before; a newestDay three weeks later gives indexOf 3, so count is 4.
         */
        public Range(CalendarDay oldestDay, CalendarDay newestDay, DayOfWeekValue firstDayOfWeek) {
            this.firstDayOfWeek = firstDayOfWeek;
            CalendarDay weekDayFirst = CalendarDay.from(oldestDay.date.with(1L,
                    WeekDefinition.of(1, firstDayOfWeek).dayOfWeekField));
            this.startDay = weekDayFirst;
            // Must follow the startDay assignment, because indexOf reads startDay.
            this.count = this.indexOf(newestDay) + 1;
        }

        @Override
        public final int indexOf(CalendarDay day) {
            LocalDateValue firstDayOfWeekInPreviousWeek = this.startDay.date;
            LocalDateValue date = day.date;
            WeekDefinition weekDefinition = WeekDefinition.of(1, this.firstDayOfWeek);
            WeekDefinition.Field field = weekDefinition.dayOfWeekField;
            // Snapping day to the start of its week makes every day of the same week give the same
            // index.
            LocalDateValue dayOfWeek = date.with(1L, field);
            // Whole weeks between the two week starts; a day before startDay gives a negative
            // index.
            return (int) DateUnit.WEEKS.between(firstDayOfWeekInPreviousWeek, dayOfWeek);
        }

        @Override
        public final int getCount() {
            return this.count;
        }

        @Override
        public final CalendarDay getItem(int position) {
            // Inverse of indexOf: position 0 is startDay's week and each step adds seven days.
            LocalDateValue firstDayOfWeekInPreviousWeek = this.startDay.date.plusWeeks(position);
            CalendarDay day = CalendarDay.from(firstDayOfWeekInPreviousWeek);
            return day;
        }
    }
}
