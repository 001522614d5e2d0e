package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the app's custom views: the constructor hands the XML attributes to applyStyle, which
 * inflates the view's layout and reads its attributes.
 */
public abstract class StyleableView extends LinearLayout {

    public StyleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs, 0);
    }

    public abstract void applyStyle(Context context, AttributeSet attrs, int defStyleAttr);

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the input. */
    public static void configureInput(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
