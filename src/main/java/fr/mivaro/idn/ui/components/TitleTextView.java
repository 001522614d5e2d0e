package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

/**
 * Title text view. It is focusable and marked as an accessibility heading.
 */
public class TitleTextView extends AppCompatTextView {
    public TitleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityHeading(this, true);
        setFocusable(true);
        // The background is set after the super constructor, so it replaces any background given
        // in XML.
        setBackgroundResource(2131231416);
    }
}
