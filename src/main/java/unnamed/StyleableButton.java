package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base of the app's custom buttons: the constructor hands the XML attributes to applyStyle.
 */
public abstract class StyleableButton extends AppCompatButton {

    public StyleableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs, 0);
    }

    public abstract void applyStyle(Context context, AttributeSet attrs, int defStyle);
}
