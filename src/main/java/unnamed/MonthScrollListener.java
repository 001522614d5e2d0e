/*
 * Keeps a month-picker's header in step with its scrolling list. When scrolled, it reads a
 * position from the list's LinearLayoutManager and uses it as a month offset from the adapter's
 * base calendar. It then stores the resulting month on the calendar object and sets the toggle
 * button's text to the formatted first day of that month. When the scroll state reaches 0, it
 * announces the button text for accessibility.
 */
package unnamed;

import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

public final class MonthScrollListener extends RecyclerView.s {
    public final com.google.android.material.datepicker.c calendar;
    public final com.google.android.material.datepicker.g adapter;
    public final MaterialButton toggleButton;

    public MonthScrollListener(com.google.android.material.datepicker.c calendar, com.google.android.material.datepicker.g adapter, MaterialButton toggleButton) {
        this.calendar = calendar;
        this.adapter = adapter;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        // The announcement happens only at state 0, not on every intermediate scroll step.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.toggleButton.getText());
        }
    }

    @Override
    public final void b(RecyclerView view, int dx, int dy) {
        com.google.android.material.datepicker.c materialCalendar = this.calendar;
        int monthOffset;
        // The direction of dx decides which layout-manager position gives the month: M0 when dx is
        // negative, N0 otherwise.
        if (dx < 0) {
            monthOffset = ((LinearLayoutManager) materialCalendar.D.getLayoutManager()).M0();
        } else {
            monthOffset = ((LinearLayoutManager) materialCalendar.D.getLayoutManager()).N0();
        }

        com.google.android.material.datepicker.g monthsAdapter = this.adapter;
        Calendar current = CalendarUtils.copy(monthsAdapter.d_3.v.v);
        // Field 2 is Calendar.MONTH, so an offset of 3 from a March base gives June, and the year
        // rolls over as needed.
        current.add(2, monthOffset);
        materialCalendar.z = new CalendarMonth(current);
        Calendar firstOfMonth = CalendarUtils.copy(monthsAdapter.d_3.v.v);
        firstOfMonth.add(2, monthOffset);
        // Field 5 is Calendar.DAY_OF_MONTH, so the title is always built from day 1 of the reached
        // month.
        firstOfMonth.set(5, 1);
        Calendar month = CalendarUtils.copy(firstOfMonth);
        // these reads do not affect the title below
        month.get(2);
        month.get(1);
        month.getMaximum(7);
        month.getActualMaximum(5);
        month.getTimeInMillis();
        // The title is formatted from the instant of that first day using the fixed flag value
        // 8228.
        String title = DateUtils.formatDateTime(null, month.getTimeInMillis(), 8228);
        this.toggleButton.setText(title);
    }
}
