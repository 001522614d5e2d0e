/*
 * Reads and writes rating-dialog bookkeeping in the SharedPreferences that AppStorage holds. It
 * keeps a yearly accepted-auth count, which defaults to 0, and the date of the user's answer,
 * stored as epoch milliseconds with -1 for none. The preferences field must be set before any
 * method is called.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public final class RatingPrefs implements RatingDialog.Listener {

    public AppStorage preferences;

    public final int getYearlyAcceptedAuthCount() {
        SharedPreferences prefs = preferences.prefs;
        return prefs.getInt("RATING_YEARLY_ACCEPTED_AUTH_COUNT", 0);
    }

    public final Date getUserAnswerDate() {
        SharedPreferences prefs = preferences.prefs;
        long time = prefs.getLong("RATING_DIALOG_USER_ANSWER_DATE", -1L);
        Date date;
        // A missing key and a cleared date both read back as -1, so either case returns null.
        if (time != -1L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            date = calendar.getTime();
        } else {
            date = null;
        }
        return date;
    }

    public final void setUserAnswerDate(Date date) {
        AppStorage settings = preferences;
        // -1 marks "no answer recorded"
        settings.editor.putLong("RATING_DIALOG_USER_ANSWER_DATE", date != null ? date.getTime() : -1L).apply();
    }
}
