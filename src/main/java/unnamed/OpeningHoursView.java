package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of a post office's opening hours: the days ("Lundi - Vendredi") and their hours. */
public final class OpeningHoursView extends LinearLayout {
    public final TextView daysView;
    public final TextView hoursView;

    public OpeningHoursView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        daysView = new TextView(context);
        hoursView = new TextView(context);
        addView(daysView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(hoursView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** first: the days, second: their hours. */
    public void setOpeningHours(Pair<String, String> openingHours) {
        daysView.setText(openingHours.first);
        hoursView.setText(openingHours.second);
    }
}
