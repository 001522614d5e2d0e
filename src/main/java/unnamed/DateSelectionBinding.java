package unnamed;

import android.widget.Button;
import android.widget.ScrollView;

import fr.mivaro.idn.ui.components.CalendarView;

/**
 * The views of the postman's day choice: the calendar and the button that books the day.
 */
public final class DateSelectionBinding {
    public final ScrollView root;
    public final Button actionButton;
    public final CalendarView calendarView;

    public DateSelectionBinding(ScrollView root, Button actionButton, CalendarView calendarView) {
        this.root = root;
        this.actionButton = actionButton;
        this.calendarView = calendarView;
    }
}
