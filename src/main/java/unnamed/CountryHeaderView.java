package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row that separates the selected country from the list of all countries.
 */
public final class CountryHeaderView extends TextView {
    public CountryHeaderView(Context context) {
        super(context);
        setText("Tous les pays");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding / 2);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }
}
