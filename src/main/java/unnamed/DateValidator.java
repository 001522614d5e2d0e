package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Accepts a date on or after the reference date, today unless told otherwise, so an expiry date
 * must not have passed. A missing date is not its concern: the forms check that themselves.
 */
public class DateValidator implements Validator<Date> {

    public Date referenceDate = startOfDay(new Date());
    public final String message;

    public DateValidator(String message) {
        this.message = message;
    }

    @Override
    public Result validate(Date date) {
        if (date != null && startOfDay(date).before(referenceDate)) {
            return Result.error(message);
        }
        return Result.VALID;
    }

    /** The date at midnight, so that dates compare by day. */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
