/*
 * Inflates the primary header layout into this view and keeps its end button so callers can attach
 * a click listener to it.
 */
package fr.mivaro.idn.ui.components;

import fr.mivaro.idn.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.StyleableView;

public class HeaderPrimary extends StyleableView {

    public ImageButton endButton;

    public HeaderPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pairing_header_primary, this, false);
        // With attachToRoot false, inflate returns the layout's own root, which is then added by
        // hand.
        if (rootView != null) {
            addView((ConstraintLayout) rootView);
            endButton = rootView.findViewById(R.id.pairing_header_end_button);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    /**
     * endButton is only assigned in applyStyle, so calling this before the layout is inflated
     * throws a NullPointerException.
     */
    public void setListener(View.OnClickListener listener) {
        endButton.setOnClickListener(listener);
    }
}
