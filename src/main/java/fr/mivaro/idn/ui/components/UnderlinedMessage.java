/*
 * A Message whose text is drawn underlined once styling is done, with setTextUnderlined available
 * to switch the underline on or off later.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnderlinedMessage extends Message {
    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The parent's styling runs first, and the underline is added afterwards on top of it.
        super.applyStyle(context, attrs, 0);
        setTextUnderlined(true);
    }

    public UnderlinedMessage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextUnderlined(boolean underline) {
        // Only the underline bit changes: it is OR-ed in or masked out, and all other paint flags
        // are kept.
        if (underline) {
            ((TextView) binding.text).setPaintFlags(((TextView) binding.text).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            ((TextView) binding.text).setPaintFlags(((TextView) binding.text).getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
