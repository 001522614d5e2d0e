package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the city list: the city's name, then its postal code. The adapter sets one of the two
 * in the highlight style, the one that starts with what the user typed.
 */
public final class CityItemView extends LinearLayout {

    public static final class Views {
        public final TextView primaryText;
        public final TextView secondaryText;

        Views(TextView primaryText, TextView secondaryText) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }
    }

    public final Views views;
    public final Typeface highlightTypeface = Typeface.DEFAULT_BOLD;
    public final Typeface normalTypeface = Typeface.DEFAULT;
    public final int highlightColor = Color.parseColor("#FF1A1A1A");
    public final int normalColor = Color.parseColor("#FF6B6B6B");
    /** What the user typed, without its spaces. */
    public String userSearchNoWhitespace = "";

    public CityItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        TextView primary = new TextView(context);
        TextView secondary = new TextView(context);
        addView(primary);
        addView(secondary);
        views = new Views(primary, secondary);
    }

    public void setCity(City city) {
        views.primaryText.setText(city.label);
        views.secondaryText.setText(city.zipCode);
    }

    public void setUserSearchNoWhitespace(String search) {
        userSearchNoWhitespace = search.replace(" ", "");
    }
}
