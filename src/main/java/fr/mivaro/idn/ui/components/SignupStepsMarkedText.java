/*
 * A text view that passes any text given to setText through MarkedTextParser.apply with a marker
 * drawable and a marker colour, then hands the result and the buffer type to the superclass.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.MarkedTextParser;
import unnamed.Colors;
import unnamed.BaseMarkedTextView;
import unnamed.Drawables;

public class SignupStepsMarkedText extends BaseMarkedTextView {
    public SignupStepsMarkedText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // unnamed.BaseMarkedTextView, android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        // The options are built in the instance initializer of an anonymous subclass, so the
        // drawable load and the colour lookup run again on every setText call.
        super.setText(MarkedTextParser.apply(text, new MarkedTextParser.Options() {
            {
                this.marker = Drawables.loadDrawable(2131296257, SignupStepsMarkedText.this);
                Context context = SignupStepsMarkedText.this.getContext();
                Object colors = Colors.INSTANCE;
                this.markerColor = context.getColor(2131099741);
            }
        }), type);
    }
}
