package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.Message;

/**
 * The views of the add-to-calendar card that show the postman's visit.
 */
public final class AddToCalendarCardBinding {
    public final LinearLayout root;
    public final Message addToCalendar;
    public final TextView addressText;
    public final TextView addressDetailsText;
    public final TextView dateText;

    public AddToCalendarCardBinding(LinearLayout root, Message addToCalendar, TextView addressText,
                                    TextView addressDetailsText, TextView dateText) {
        this.root = root;
        this.addToCalendar = addToCalendar;
        this.addressText = addressText;
        this.addressDetailsText = addressDetailsText;
        this.dateText = dateText;
    }
}
