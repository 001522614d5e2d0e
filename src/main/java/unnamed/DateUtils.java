package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers of the date pickers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** A calendar on the given date, or on now when there is none. */
    public static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** Midnight of the given day; the month is zero-based, as in Calendar. */
    public static Calendar createCalendar(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }
}
