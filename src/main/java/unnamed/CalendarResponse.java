package unnamed;

import java.util.Date;

/**
 * GET /api/v1/calendar: the days a postman can come to the given zip code.
 */
public final class CalendarResponse {
    public PagingState metadata;
    public Day[] results;

    public static final class Day {
        public Date date;
    }
}
