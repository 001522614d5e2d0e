/*
 * Message variant whose text is underlined from the end of init onward. The underline can later be
 * switched off or on again.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class UnderlinedMessage extends Message {
    public UnderlinedMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Underlining is applied after the superclass init has run.
        super.init(context, attrs, defStyleAttr, defStyleRes);

        setTextUnderlined(true);
    }

    public void setTextUnderlined(boolean underlined) {
        if (underlined) {
            // Only the underline bit is set or cleared. Every other paint flag on the text view is
            // kept.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            int flags = textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
            textView.setPaintFlags(flags);
        }
    }
}
