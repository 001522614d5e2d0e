package unnamed;

import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The views of the calendar component's layout.
 */
public final class CalendarLayoutBinding {
    public final LinearLayout root;
    public final MaterialCalendarView calendar;

    public CalendarLayoutBinding(LinearLayout root, MaterialCalendarView calendar) {
        this.root = root;
        this.calendar = calendar;
    }
}
